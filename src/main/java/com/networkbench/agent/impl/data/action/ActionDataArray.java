/*
 * Turns one timed action and its TransactionReport into the positional JSON row that is harvested.
 * The constructor, or setEndTime, fixes the start and end times. asJsonArray then copies counts
 * from the report, sets failure and slow flags against configured thresholds, collapses them to
 * one flag and writes the fields in a fixed order. More fields follow when extended data is
 * enabled. Device info and the detail JSON are filled in only for flagged actions.
 */
package com.networkbench.agent.impl.data.action;

import android.text.TextUtils;

import com.networkbench.agent.impl.data.AppInfoData;
import com.networkbench.agent.impl.data.action.ActionRecord.ActionFlag;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.util.ContentTypeUtil;
import com.networkbench.agent.impl.util.AgentConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActionDataArray extends HarvestableArray {
    public String actionName;
    /**
     * Concurrent map, so null keys and values are rejected. It is serialized through
     * ContentTypeUtil.toJson only in the extended section.
     */
    public Map<String, Object> attributes = new ConcurrentHashMap<>();
    private int actionType;
    /**
     * Zero means unset, and resolveStartTime then falls back to startTime.
     */
    public long customStartTime;
    private int errorCount = 0;
    /**
     * Derived only in setEndTime as endTime minus startTime, so it stays 0 until that is called.
     */
    private long elapsedTime;
    private int failureCount;
    /**
     * Bitmask of ActionFlag values, OR-ed in by the threshold checks and collapsed by
     * getHighestFlag.
     */
    private int flags;
    private String label = "";
    public TransactionReport metrics;
    public long endTime;
    public long startTime;
    private int slowCount = 0;
    /**
     * Read once at construction, so later session changes do not affect this action's AppInfoData.
     */
    private String sessionId = AgentConfig.getInstance().getSessionId();
    /**
     * Filled by asJsonArray only when metrics is non-null.
     */
    private String dataJson;
    private int totalCount;

    /**
     * The report is created with the same times and name; the action type always starts at 0.
     */
    public ActionDataArray(long startTime, int endTime, String name) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.actionName = name;
        this.metrics = new TransactionReport(startTime, endTime, name);
        this.actionType = 0;
    }

    /**
     * Two empty arrays plus this action's data array, under decoded keys.
     */
    private JsonObject buildJsonObject() {
        JsonObject obj = new JsonObject();
        obj.add(newly.StringDecoder.decode("", ""), new JsonArray());
        obj.add(newly.StringDecoder.decode("", ""), new JsonArray());
        obj.add(newly.StringDecoder.decode("", ""), buildDataArray(this));
        return obj;
    }

    /**
     * For example, startTime 1000 with customStartTime 0 gives 1000, and customStartTime 900 gives
     * 900.
     */
    private long resolveStartTime() {
        if (this.customStartTime != 0) {
            return this.customStartTime;
        }
        return this.startTime;
    }

    private void checkFailureThreshold() {
        if (this.totalCount > 0) {
            AgentConfig.log.debug(newly.StringDecoder.decode("", "") + Harvest.getActionFailureThreshold());
            // Integer percentage, truncated: 3 failures out of 8 gives 300 / 8 = 37, which sets
            // FAILURE when the threshold is 30. A zero total skips the check, so there is no
            // division by zero.
            if ((this.failureCount * 100) / this.totalCount >= Harvest.getActionFailureThreshold()) {
                this.flags |= ActionFlag.FAILURE.getValue();
            }
        }
    }

    private String getDataJson() {
        // Unflagged actions send an empty string instead of the detail JSON.
        if (hasAnyFlag()) {
            return this.dataJson;
        }
        return "";
    }

    private String getDeviceId() {
        // Device info is looked up only for flagged actions; the others send an empty string.
        if (hasAnyFlag()) {
            return ContentTypeUtil.getDeviceInfo(AgentConfig.getInstance().getContext(), false);
        }
        return "";
    }

    private boolean hasAnyFlag() {
        // Only the FAILURE, WARNING and SLOW bits count; any other bit is ignored.
        return (this.flags & ActionFlag.FAILURE.getValue()) != 0 || (this.flags & ActionFlag.WARNING.getValue()) != 0 || (this.flags & ActionFlag.SLOW.getValue()) != 0;
    }

    // Collapses the flag set to its most severe flag.
    private int getHighestFlag() {
        int highestFlag;
        if (this.flags == ActionFlag.NONE.getValue()) {
            highestFlag = this.flags;
            return highestFlag;
        }
        // Checked from most to least severe: FAILURE, then WARNING, then SLOW. The chosen bit
        // replaces the whole mask, so FAILURE|SLOW becomes FAILURE alone. A mask holding none of
        // the three bits is returned unchanged.
        if ((this.flags & ActionFlag.FAILURE.getValue()) != 0) {
            highestFlag = ActionFlag.FAILURE.getValue();
            this.flags = highestFlag;
            return highestFlag;
        } else if ((this.flags & ActionFlag.WARNING.getValue()) != 0) {
            highestFlag = ActionFlag.WARNING.getValue();
            this.flags = highestFlag;
            return highestFlag;
        } else {
            if ((this.flags & ActionFlag.SLOW.getValue()) != 0) {
                highestFlag = ActionFlag.SLOW.getValue();
                this.flags = highestFlag;
                return highestFlag;
            }
            highestFlag = this.flags;
            return highestFlag;
        }
    }

    private long calculateDuration() {
        // Example: startTime 1000 and a latest report time of 1500 give 500. If elapsedTime is
        // 800, the larger elapsed value 800 is returned instead, as it is for any negative result.
        long duration = this.metrics.computeMaxDuration() - this.startTime;
        AgentConfig.log.debug(newly.StringDecoder.decode("", "") + duration + newly.StringDecoder.decode("", "") + this.endTime + newly.StringDecoder.decode("", "") + this.elapsedTime + newly.StringDecoder.decode("", "") + this.startTime);
        if (duration < 0 || duration < this.elapsedTime) {
            return this.elapsedTime;
        }
        return duration;
    }

    public void setLabel(String newLabel) {
        // Null or empty input is ignored, and the previous label, "" by default, is kept.
        if (!TextUtils.isEmpty(newLabel)) {
            this.label = newLabel;
        }
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray array = new JsonArray();
        // Without a report, the counts keep their earlier values (0 initially) and dataJson is
        // left as it was.
        if (this.metrics != null) {
            this.metrics.reset();
            this.dataJson = buildJsonObject().toString();
            this.totalCount = this.metrics.requestCount;
            this.failureCount = this.metrics.transactionCount;
            this.slowCount = this.metrics.successCount;
            this.errorCount = this.metrics.errorCount;
        }
        AgentConfig.log.notice(newly.StringDecoder.decode("", "") + this.totalCount + newly.StringDecoder.decode("", "") + this.dataJson);
        // Counts must be copied before this check, because it reads them. The duration is computed
        // once and used both for the slow check and in the output.
        checkFailureThreshold();
        long duration = calculateDuration();
        checkSlowThreshold(duration);
        // Fields are positional: type, name, duration, elapsed time, collapsed flag, total,
        // failures, device info, detail JSON. getHighestFlag runs before the last two, which still
        // see the flag because one bit is kept.
        array.add(new JsonPrimitive(Integer.valueOf(this.actionType)));
        array.add(new JsonPrimitive(this.actionName));
        array.add(new JsonPrimitive(Long.valueOf(duration)));
        array.add(new JsonPrimitive(Long.valueOf(this.elapsedTime)));
        array.add(new JsonPrimitive(Integer.valueOf(getHighestFlag())));
        array.add(new JsonPrimitive(Integer.valueOf(this.totalCount)));
        array.add(new JsonPrimitive(Integer.valueOf(this.failureCount)));
        array.add(new JsonPrimitive(getDeviceId()));
        array.add(new JsonPrimitive(getDataJson()));
        // These extended fields are appended after the nine base fields, so their positions depend
        // on that order.
        if (AgentConfig.getInstance().isExtendedDataEnabled()) {
            array.add(new JsonPrimitive(Integer.valueOf(this.slowCount)));
            array.add(new JsonPrimitive(Integer.valueOf(this.errorCount)));
            if (this.metrics != null) {
                JsonObject metricDetailsJson = new JsonObject();
                metricDetailsJson.add(newly.StringDecoder.decode("", ""), this.metrics.details);
                array.add(new JsonPrimitive(metricDetailsJson.toString()));
            } else {
                array.add(new JsonPrimitive(""));
            }
            JsonObject action = new JsonObject();
            action.add(newly.StringDecoder.decode("", ""), new JsonPrimitive(stripPrefix(this.actionName)));
            action.add(newly.StringDecoder.decode("", ""), new JsonPrimitive(this.label));
            action.add(newly.StringDecoder.decode("", ""), new JsonPrimitive(ContentTypeUtil.toJson(this.attributes).toString()));
            array.add(new JsonPrimitive(action.toString()));
            // Empty slot that keeps the positions of the following fields fixed.
            array.add(new JsonPrimitive(""));
            if (AgentConfig.getInstance().isExtendedDataEnabled()) {
                JsonObject dataObj = new AppInfoData(AgentConfig.getInstance(), this.sessionId, this.endTime).asJsonObject();
                array.add(new JsonPrimitive(dataObj.toString()));
            }
        }
        return array;
    }

    public String stripPrefix(String actionName) {
        if (TextUtils.isEmpty(actionName)) {
            return actionName;
        }
        // String.split treats the decoded separator as a regex. With limit 2 only the first match
        // splits, so anything after it is kept whole. A trailing separator yields an empty result,
        // and a name without one is returned unchanged.
        String[] splits = actionName.split(newly.StringDecoder.decode("", ""), 2);
        if (splits == null || splits.length != 2) {
            return actionName;
        }
        return splits[1];
    }

    private void checkSlowThreshold(long duration) {
        AgentConfig.log.debug(newly.StringDecoder.decode("", "") + Harvest.getInstance().getConfiguration().getSlowUserActionThreshold());
        // Strictly greater: a duration equal to the threshold is not marked slow.
        if (duration > Harvest.getInstance().getConfiguration().getSlowUserActionThreshold()) {
            this.flags |= ActionFlag.SLOW.getValue();
        }
    }

    public void setEndTime(long endTime) {
        // Propagates to the report and derives elapsedTime; for example, start 1000 and end 1600
        // give 600.
        this.endTime = endTime;
        this.metrics.setEndTime(endTime);
        this.elapsedTime = endTime - this.startTime;
    }

    private long toRelativeTime(long absoluteTime) {
        // -1 marks a missing time and passes through unchanged; any other value becomes an offset
        // from startTime.
        if (absoluteTime == -1) {
            return absoluteTime;
        }
        return absoluteTime - this.startTime;
    }

    public void setCustomStartTime(long startTime) {
        // Affects only the duration field in buildDataArray through resolveStartTime, not
        // calculateDuration or elapsedTime.
        this.customStartTime = startTime;
    }

    public JsonArray buildDataArray(ActionDataArray hardcode) {
        JsonArray array = new JsonArray();
        // Null gives an empty array. Otherwise the end time and name come from the argument, while
        // the start time and report come from this instance; asJsonArray passes itself.
        if (hardcode == null) {
            return array;
        }
        array.add(new JsonPrimitive(Integer.valueOf(0)));
        array.add(new JsonPrimitive(Integer.valueOf(0)));
        // Example: endTime 1600 with customStartTime 1200 gives 400.
        array.add(new JsonPrimitive(Long.valueOf(hardcode.endTime - resolveStartTime())));
        array.add(new JsonPrimitive(hardcode.actionName));
        array.add(new JsonPrimitive(Integer.valueOf(0)));
        array.add(new JsonPrimitive(Integer.valueOf(1)));
        array.add(buildTimedValue(2, newly.StringDecoder.decode("", "")));
        array.add(new JsonObject());
        array.add(this.metrics.buildReport(null));
        array.add(new JsonArray());
        array.add(new JsonPrimitive(Integer.valueOf(0)));
        return array;
    }

    public long getElapsedTime() {
        return this.elapsedTime;
    }

    public JsonArray buildTimedValue(long time, String value) {
        JsonArray array = new JsonArray();
        array.add(new JsonPrimitive(Long.valueOf(time)));
        // A null value is written as an empty string, so the pair always has two entries.
        array.add(new JsonPrimitive(value == null ? "" : value));
        return array;
    }

    public long getStartTime() {
        return this.startTime;
    }
}
