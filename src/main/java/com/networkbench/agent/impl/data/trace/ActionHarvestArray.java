/*
 * Serializes one tracked action into a positional JSON array for harvest: kind, name, load and
 * render times, a state from the harvest configuration, the trace record taken from the view
 * tracker at construction and, only when that state is positive, encoded session info and a
 * metadata object. asJsonArray drives everything. It first recomputes and caches the state, so the
 * helpers after it that read the cached state see this call's value. When app info is enabled, a
 * ninth element carries an object with three app fields.
 */
package com.networkbench.agent.impl.data.trace;

import com.networkbench.agent.impl.data.action.ActionNode;
import com.networkbench.agent.impl.data.action.ViewActionTracker;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.type.BaseHarvestable;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.util.ContentTypeUtil;
import com.networkbench.agent.impl.util.AgentConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import newly.JetSelf;

public class ActionHarvestArray extends HarvestableArray {

    /**
     * Load-time limit in milliseconds (10 * 1000 = 10000) used by isOverThreshold; it is public
     * and per instance, so callers may change it.
     */
    public long threshold = 10 * 1000;

    public static TraceRecord sharedRecord;

    private ActionNode session;
    private long startTime;
    private int state;
    private String name;
    private TraceRecord currentUnit;
    private int kind;


    /**
     * session must be non-null, because its load time is read here and becomes startTime.
     */
    public ActionHarvestArray(int kind, String name, ActionNode session) {
        this.kind = kind;
        this.name = name;
        this.session = session;
        this.startTime = session.metrics.getLoadTime();
        // Keeps the tracker's current record reference; a later touch that assigns a new record to
        // the tracker does not change the one held here.
        this.currentUnit = ViewActionTracker.actionInfo;
    }

    /**
     * Returns the encoded session info only when the cached state is positive, else an empty
     * string; it relies on computeState having run earlier in asJsonArray.
     */
    private String buildSession() {
        if (isStateActive()) {
            return ContentTypeUtil.encode(AgentConfig.getInstance().getSessionInfo(), false);
        }

        return "";
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray array = new JsonArray();
        array.add(new JsonPrimitive(kind));
        array.add(new JsonPrimitive(name));
        array.add(new JsonPrimitive(startTime));
        // Without a session the render slot repeats startTime, so the array keeps its fixed
        // positions.
        if (session != null) {
            array.add(new JsonPrimitive(session.metrics.getRenderTime()));
        } else {
            array.add(new JsonPrimitive(startTime));
        }

        // Must come before buildSession and isStateActive below, which read the state cached by
        // this call.
        array.add(new JsonPrimitive(computeState()));

        array.add(new JsonPrimitive(getUnitJson()));

        array.add(new JsonPrimitive(buildSession()));

        if (session != null && isStateActive()) {
            array.add(new JsonPrimitive(buildMetadataJson().toString()));
        } else {
            array.add(new JsonPrimitive(""));
        }

        if (AgentConfig.getInstance().isAppInfoEnabled()) {
            JsonObject jsonObject = new JsonObject();
            jsonObject.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(AgentConfig.getInstance().getAppTime(System.currentTimeMillis())));
            jsonObject.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(AgentConfig.getInstance().getAppState()));
            jsonObject.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(AgentConfig.getInstance().getAppStartTime()));

            array.add(new JsonPrimitive(jsonObject.toString()));
        }

        return array;
    }

    /**
     * Two empty arrays and the session's own JSON under fixed keys; session must be non-null.
     */
    public JsonObject buildMetadataJson() {
        JsonObject object = new JsonObject();

        object.add(JetSelf.ventrodorsal("", ""), new JsonArray());
        object.add(JetSelf.ventrodorsal("", ""), new JsonArray());

        object.add(JetSelf.ventrodorsal("", ""), session.asJson());

        return object;
    }

    public String getUnitJson() {
        BaseHarvestable unit = currentUnit;

        if (unit == null) {
            return "";
        }

        return unit.toJsonString();
    }

    /**
     * True when the load time exceeds threshold, e.g. 12000 ms against the default 10000; both
     * values are logged first.
     */
    public boolean isOverThreshold() {
        AgentConfig.log.debug(JetSelf.ventrodorsal("", "") + startTime + JetSelf.ventrodorsal("", "") + threshold);
        return startTime > threshold;
    }

    /**
     * Stores the configuration's verdict for this load and render pair in state and returns it;
     * session must be non-null.
     */
    private int computeState() {
        state = Harvest.getInstance().getConfiguration().calcState(startTime, session.metrics.getRenderTime());
        return state;
    }

    private boolean isStateActive() {
        return state > 0;
    }


    public ActionNode getSession() {
        return session;
    }

    public int getState() {
        return state;
    }

    public String getName() {
        return name;
    }

}
