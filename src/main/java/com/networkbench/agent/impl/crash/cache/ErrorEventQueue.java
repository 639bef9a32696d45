/*
 * Holds error events for the next harvest in a single shared instance. addEvent puts each event in
 * queue and saves it through EventStorage. While paused is set, events wait in pendingQueue
 * instead, until drainPending moves them over. asJsonObject wraps the queued events with the
 * report interval, the current time and device data. persist then deletes their stored copies and
 * empties the queue.
 */
package com.networkbench.agent.impl.crash.cache;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.agent.impl.util.AgentConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import newly.JetSelf;

public class ErrorEventQueue extends HarvestableObject {
    public Queue<ErrorEvent> queue;
    public Queue<ErrorEvent> pendingQueue;
    public int reportInterval;
    private static final int defaultInterval = 60;
    private static Object lock = new Object();
    /**
     * Public flag that addEvent checks; while it is true, events are neither queued nor stored.
     */
    public boolean paused = false;
    public static int maxQueueSize = 100;

    /**
     * Synchronized on the instance, like addEvent, so no event is added while the array is being
     * built.
     */
    private synchronized JsonArray toJsonArray() {
        JsonArray jsonArray = new JsonArray();
        for (ErrorEvent ee : queue) {
            jsonArray.add(ee.asJson());
        }
        return jsonArray;
    }

    public Queue<ErrorEvent> getQueue() {
        return queue;
    }

    @Override
    public JsonObject asJsonObject() {
        JsonObject json = new JsonObject();
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(JetSelf.ventrodorsal("","")));
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(reportInterval));
        long l = AgentConfig.getInstance().convertTimestamp(System.currentTimeMillis());
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(l));
        json.add(JetSelf.ventrodorsal("",""), NBSAgent.getDeviceData().asJson());
        json.add(JetSelf.ventrodorsal("",""), toJsonArray());
        return json;
    }


    /**
     * Removes each queued event's stored copy by its key first, then empties the in-memory queue.
     */
    public synchronized void persist() {
        EventStorage.removeEvents(queue);
        queue.clear();
    }

    /**
     * Events reach queue only if paused has been cleared, because addEvent checks the flag for
     * each event.
     */
    public synchronized void drainPending() {
        while (pendingQueue.size() > 0) {
            addEvent(pendingQueue.poll());
        }
    }


    private ErrorEventQueue() {
        queue = new ConcurrentLinkedQueue<ErrorEvent>();
        pendingQueue = new ConcurrentLinkedQueue<ErrorEvent>();
        reportInterval = defaultInterval;
    }


    /**
     * The instance is created when getInstance first touches this holder class.
     */
    public static class InstanceHolder {
        public static final ErrorEventQueue INSTANCE = new ErrorEventQueue();

        private InstanceHolder() {
        }
    }

    public void setReportInterval(int reportInterval) {
        this.reportInterval = reportInterval;
    }


    /**
     * The event is stored under getKey, which lets persist remove it later with the same key.
     */
    public synchronized void addEvent(ErrorEvent event) {
        if (event == null) {
            AgentLog.logMessage(JetSelf.ventrodorsal("","") + event);
            return;
        }
        if (paused) {
            pendingQueue.add(event);
        } else {
            queue.add(event);
            EventStorage.saveEvent(event.getKey(), event.toJsonString());
        }
    }

    /**
     * Each event goes through addEvent, so the paused check and storage apply to every event
     * individually.
     */
    public void addAll(Queue<ErrorEvent> events) {
        for (ErrorEvent event : events) {
            addEvent(event);
        }
    }


    public static ErrorEventQueue getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public Queue<ErrorEvent> getPendingQueue() {
        return pendingQueue;
    }

    public int size() {
        return queue.size();
    }
}
