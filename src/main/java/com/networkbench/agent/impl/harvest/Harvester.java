/*
 * Runs the upload cycle over one HarvestConnection. The configuration request must succeed before
 * anything else is sent: harvest calls connect while not connected and gives up for that cycle if
 * it fails. Each kind of data then goes up in its own request and is dropped only when the
 * collector answers OK, so a part that failed stays for the next harvest. Plugin bodies that
 * failed wait in unsentPluginData and are retried only after a fresh plugin send succeeds.
 */
package com.networkbench.agent.impl.harvest;

import com.networkbench.agent.impl.anr.AnrData;
import com.networkbench.agent.impl.anr.AnrReporter;
import com.networkbench.agent.impl.crash.cache.ErrorEventQueue;
import com.networkbench.agent.impl.dispatch.EventManager;
import com.networkbench.agent.impl.harvest.request.RequestType;
import com.networkbench.agent.impl.harvest.status.AgentStatus;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.util.PluginUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One harvest cycle: asks the collector for its configuration until it answers, then uploads the
 * collected transactions, errors, error events and plugin results, and drops what the collector took.
 */
public class Harvester {

    private final HarvestConnection connection;
    /**
     * Set only by connect. Once it is true, harvest no longer asks for the configuration.
     */
    private volatile boolean connected;
    /**
     * Plugin JSON bodies waiting to be sent again; they are kept in memory only.
     */
    private final List<String> unsentPluginData = new CopyOnWriteArrayList<String>();

    public Harvester(HarvestConnection connection) {
        this.connection = connection;
    }

    public boolean isConnect() {
        return connected;
    }

    /**
     * A configuration in the answer is applied only when the answer is OK. The agent status
     * follows the result either way, and stored ANRs are flushed only once connected.
     */
    public boolean connect() {
        HarvestResponse response = connection.sendConfig();
        AgentLog.info(response.toString());
        connected = response.isOK();
        if (connected && response.getConfiguration() != null) {
            Harvest.getInstance().setConfiguration(response.getConfiguration());
        }
        AgentStatus.getInstance().setEnabled(connected);
        if (connected) {
            AnrReporter.getInstance().flushStored();
        }
        return connected;
    }

    /**
     * Synchronized, so only one thread at a time runs a cycle on this instance.
     */
    public synchronized void harvest() {
        if (!connected && !connect()) {
            return;
        }
        PluginUtils.flushPending();
        EventManager.flush();
        Harvest harvest = Harvest.getInstance();
        harvest.filter();
        HarvestData data = harvest.getHarvestData();
        if (!data.isEmpty() && connection.getResponse(data.asJsonArray().toString(), RequestType.HTTP_DATA).isOK()) {
            // Each blockInfos entry must be an AnrData or the cast throws. The entries are marked
            // uploaded before reset empties the list.
            for (Object block : data.blockInfos) {
                AnrReporter.getInstance().uploaded((AnrData) block);
            }
            data.reset();
        }
        ErrorEventQueue errors = ErrorEventQueue.getInstance();
        // Error events are persisted only after an OK answer; after a failure they stay queued.
        if (errors.size() > 0 && connection.getResponse(errors.asJsonObject().toString(), RequestType.DATA).isOK()) {
            errors.persist();
        }
        if (sendPluginData()) {
            sendPluginInSP();
        }
    }

    // Plugin results that could not go up stay for the next try.
    public boolean sendPluginData() {
        HarvestData.PluginData pluginData = Harvest.getInstance().getHarvestData().getPluginData();
        if (pluginData.isEmpty()) {
            return true;
        }
        String json = pluginData.asJsonArray().toString();
        pluginData.reset();
        if (connection.getResponse(json, RequestType.TASK_DATA).isOK()) {
            return true;
        }
        unsentPluginData.add(json);
        return false;
    }

    /**
     * Retries each stored body. The copy-on-write list iterates over a snapshot, so removing a
     * sent body inside the loop does not disturb the walk; bodies that fail again stay.
     */
    public void sendPluginInSP() {
        for (String json : unsentPluginData) {
            if (connection.getResponse(json, RequestType.TASK_DATA).isOK()) {
                unsentPluginData.remove(json);
            }
        }
    }

    // Tells the collector that a report went up for a user action: its key and id.
    public void sendForgeUserActionItemHttp(String actionKey, String userActionId) {
        // Sends [actionKey, userActionId] as a DATA request; the answer is not checked.
        com.google.gson.JsonArray item = new com.google.gson.JsonArray();
        item.add(actionKey);
        item.add(userActionId);
        connection.getResponse(item.toString(), RequestType.DATA);
    }
}
