package com.networkbench.agent.impl.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;

/**
 * A host whose address resolved outside the white list the collector gave: the host, the address and the
 * connection it was seen on.
 */
public class HijackRecord extends HarvestableArray {

    private String host = "";
    private String ip = "";
    private String connectionInfo = "";

    public void setHost(String host) {
        this.host = host;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setConnectionInfo(String connectionInfo) {
        this.connectionInfo = connectionInfo;
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray a = new JsonArray();
        a.add(new JsonPrimitive(host));
        a.add(new JsonPrimitive(ip));
        a.add(new JsonPrimitive(connectionInfo));
        return a;
    }
}
