package com.networkbench.agent.impl.data.type;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.networkbench.agent.impl.instrumentation.NBSUnit;
import com.networkbench.agent.impl.util.AgentConfig;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The trace of one page: its root unit and the units under it, when it started and ended loading, and the
 * calls it made; {@code alias} names the page when the app gave it a name of its own.
 */
public class PageData {

    private final NBSTraceUnit rootUnit;
    private final Map<UUID, NBSUnit> units = new ConcurrentHashMap<UUID, NBSUnit>();
    private final Map<String, Object> extras = new ConcurrentHashMap<String, Object>();
    private long startTime;
    private long endTime;
    public String alias;

    public PageData(NBSTraceUnit rootUnit) {
        this.rootUnit = rootUnit;
        this.startTime = rootUnit.entryTimestamp;
        units.put(rootUnit.myUUID, rootUnit);
    }

    public NBSTraceUnit getRootUnit() {
        return rootUnit;
    }

    public Map<UUID, NBSUnit> getUnits() {
        return units;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
        rootUnit.exitTimestamp = endTime;
    }

    // From the start until the page ended loading; 0 while it loads.
    public long getLoadTime() {
        return endTime > startTime ? endTime - startTime : 0;
    }

    // From the start until the last unit under the page ended.
    public long getRenderTime() {
        long last = endTime;
        for (NBSUnit unit : units.values()) {
            last = Math.max(last, unit.exitTimestamp);
        }
        return last > startTime ? last - startTime : 0;
    }

    public long getDuration() {
        return getLoadTime();
    }

    public String getAppData() {
        return AgentConfig.getInstance().getAppInfo();
    }

    // A call the page made on another thread, as a unit under the root.
    public void addCall(long threadId, String name, SlowStartState.CallType callType) {
        NBSTraceUnit unit = new NBSTraceUnit();
        unit.metricName = name;
        unit.threadId = threadId;
        unit.callType = callType.getValue();
        unit.parentUUID = rootUnit.myUUID;
        units.put(unit.myUUID, unit);
    }

    public JsonObject asJson() {
        JsonObject json = new JsonObject();
        JsonArray rows = new JsonArray();
        for (NBSUnit unit : units.values()) {
            JsonArray row = new JsonArray();
            row.add(new JsonPrimitive(unit.entryTimestamp - startTime));
            row.add(new JsonPrimitive(unit.exitTimestamp == 0 ? 0 : unit.exitTimestamp - startTime));
            row.add(new JsonPrimitive(unit.metricName == null ? "" : unit.metricName));
            row.add(new JsonPrimitive(unit.myUUID.toString()));
            row.add(new JsonPrimitive(unit.parentUUID == null ? "" : unit.parentUUID.toString()));
            if (unit instanceof NBSTraceUnit) {
                row.add(new JsonPrimitive(((NBSTraceUnit) unit).callType));
                row.add(new JsonPrimitive(((NBSTraceUnit) unit).threadName));
            }
            rows.add(row);
        }
        json.add("", rows);
        return json;
    }

    // The trace of pages merged into one, with what they carried along.
    public JsonObject asMergedJson() {
        JsonObject json = asJson();
        for (Map.Entry<String, Object> extra : extras.entrySet()) {
            json.addProperty(extra.getKey(), String.valueOf(extra.getValue()));
        }
        return json;
    }
}
