/*
 * Holds what was collected between two uploads and turns it into the single JSON array the
 * harvester posts. Other code adds to the lists and buffers through the getters. The lists are
 * copy-on-write, so asJsonArray iterates over a snapshot while entries are added. The page traces
 * and session events are static, so every HarvestData shares them and reset clears them for all
 * instances. Plugin results travel apart: they appear in none of asJsonArray, isEmpty or reset.
 */
package com.networkbench.agent.impl.harvest;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.networkbench.agent.impl.data.HijackRecord;
import com.networkbench.agent.impl.data.action.ActionBuffer;
import com.networkbench.agent.impl.data.trace.PageRecordQueue;
import com.networkbench.agent.impl.session.Event;
import com.networkbench.agent.impl.data.HttpErrors;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What one harvest uploads: the HTTP transactions, the HTTP errors, and plugin results gathered on their own.
 */
public class HarvestData extends HarvestableArray {

    /**
     * Plugin results kept outside the main upload array; the harvester sends them and empties them
     * with their own requests.
     */
    public static class PluginData extends HarvestableArray {
        private final List<JsonObject> results = new CopyOnWriteArrayList<JsonObject>();

        public void add(JsonObject result) {
            results.add(result);
        }

        public boolean isEmpty() {
            return results.isEmpty();
        }

        public void reset() {
            results.clear();
        }

        @Override
        public JsonArray asJsonArray() {
            JsonArray array = new JsonArray();
            for (JsonObject result : results) {
                array.add(result);
            }
            return array;
        }
    }

    private final ActionDatas actionDatas = new ActionDatas();
    private final HttpErrors httpErrors = new HttpErrors();
    private final PluginData pluginData = new PluginData();
    private final NetworkPerfMetrics networkPerfMetrics = new NetworkPerfMetrics();
    // The user actions and the page traces since the last upload.
    private final ActionBuffer nbsEventActions = new ActionBuffer();
    /**
     * Static, so there is one queue for the whole process, read and cleared through every
     * HarvestData.
     */
    private static final PageRecordQueue pageDatas = new PageRecordQueue();

    public ActionBuffer getNbsEventActions() {
        return nbsEventActions;
    }

    // Events of the session, such as repeated taps.
    public static class SpanDatas {
        private final List<Event> events = new CopyOnWriteArrayList<Event>();

        public void addEvent(Event event) {
            events.add(event);
        }

        public List<Event> getEvents() {
            return events;
        }
    }

    /**
     * Static like pageDatas, so events added through getSpanDatas are shared by all instances.
     */
    private static final SpanDatas spanDatas = new SpanDatas();

    public static SpanDatas getSpanDatas() {
        return spanDatas;
    }

    public static PageRecordQueue getPageDatas() {
        return pageDatas;
    }

    // What the network showed apart from transactions: hosts resolved outside their white list.
    public static class NetworkPerfMetrics {
        private final List<HijackRecord> hijackData = new CopyOnWriteArrayList<HijackRecord>();

        public List<HijackRecord> getHijackData() {
            return hijackData;
        }
    }

    public NetworkPerfMetrics getNetworkPerfMetrics() {
        return networkPerfMetrics;
    }
    // The ANRs (blocks of the main thread) since the last upload.
    public final List<HarvestableArray> blockInfos = new CopyOnWriteArrayList<HarvestableArray>();

    public ActionDatas getActionDatas() {
        return actionDatas;
    }

    public HttpErrors getHttpErrors() {
        return httpErrors;
    }

    public PluginData getPluginData() {
        return pluginData;
    }

    /**
     * True only when all seven parts checked here are empty. Pending plugin results do not count,
     * so this can be true while plugin results still wait.
     */
    public boolean isEmpty() {
        return actionDatas.getActionDatas().isEmpty() && httpErrors.asJsonArray().size() == 0 && blockInfos.isEmpty()
                && networkPerfMetrics.hijackData.isEmpty() && nbsEventActions.getArrayCount() == 0
                && pageDatas.getArrayCount() == 0 && spanDatas.events.isEmpty();
    }

    /**
     * Clears the same seven parts that isEmpty checks; pluginData is emptied only by its own
     * reset.
     */
    public void reset() {
        actionDatas.clear();
        httpErrors.clear();
        blockInfos.clear();
        networkPerfMetrics.hijackData.clear();
        nbsEventActions.clearArrays();
        pageDatas.clearArrays();
        spanDatas.events.clear();
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray a = new JsonArray();
        a.add(actionDatas.asJsonArray());
        a.add(httpErrors.asJsonArray());
        JsonArray blocks = new JsonArray();
        for (HarvestableArray block : blockInfos) {
            blocks.add(block.asJsonArray());
        }
        a.add(blocks);
        JsonArray hijacks = new JsonArray();
        for (HijackRecord hijack : networkPerfMetrics.hijackData) {
            hijacks.add(hijack.asJsonArray());
        }
        a.add(hijacks);
        a.add(nbsEventActions.asJsonObject());
        a.add(pageDatas.asJsonObject());
        JsonArray events = new JsonArray();
        for (Event event : spanDatas.events) {
            // Each event becomes a three-element array: its name, its type, and its attributes map
            // serialized by Gson into a JSON object.
            JsonArray e = new JsonArray();
            e.add(event.getName());
            e.add(event.getType());
            e.add(new com.google.gson.Gson().toJsonTree(event.getAttributes()));
            events.add(e);
        }
        a.add(events);
        return a;
    }
}
