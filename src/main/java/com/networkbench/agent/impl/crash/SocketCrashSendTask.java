package com.networkbench.agent.impl.crash;

import com.google.gson.JsonObject;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.HarvestConnection;
import com.networkbench.agent.impl.harvest.request.RequestType;

/**
 * Sends a stored report when the agent talks to the collector over its own connection; the report is
 * dropped from the store once the collector took it.
 */
public class SocketCrashSendTask implements Runnable {

    private final JsonObject payload;
    private final CrashDataStore store;
    private final String key;
    private final int reportType;

    public SocketCrashSendTask(JsonObject payload, CrashDataStore store, String key, int reportType, String socketConfig) {
        this.payload = payload;
        this.store = store;
        this.key = key;
        this.reportType = reportType;
    }

    @Override
    public void run() {
        HarvestConnection connection = Harvest.getInstance().getHarvestConnection();
        if (connection != null && connection.sendDataPb(payload.toString(), reportType, connection.getApplicationToken(), "").isOK()) {
            store.onUploaded(key);
        } else {
            store.onError();
        }
    }
}
