/*
 * One node in a chain of user actions, carrying its own TransactionReport and turning itself into
 * a positional JSON array for harvest. appendNode links nodes through childNode and previousNode,
 * and setEndTime fixes the stored duration. asJsonArray resets the metrics, caches the detail
 * JSON, copies counters, raises failure and slow bits in actionFlags, and then emits fields whose
 * count depends on isExtendedDataEnabled. resolveFlags collapses the accumulated bits into one,
 * with FAILURE ahead of ERROR and ERROR ahead of SLOW.
 */
package com.networkbench.agent.impl.data.action;

import android.text.TextUtils;

import com.networkbench.agent.impl.data.AppInfoData;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.AgentUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import newly.JetSelf;

public class ActionNode extends HarvestableArray {
    public long startTime;
    public long endTime;
    /**
     * Zero means unset, in which case getEffectiveStartTime falls back to startTime.
     */
    public long customStartTime;
    public String actionName;
    public TransactionReport metrics;
    private int type;
    private long duration;
    /**
     * Bit set of ActionRecord.ActionFlag values, raised by checkFailureRate and checkSlowThreshold
     * and collapsed by resolveFlags.
     */
    private int actionFlags;
    private int totalEvents;
    private int failedEvents;
    /**
     * Filled by asJsonArray from buildJson and emitted only when the node is flagged.
     */
    private String detailJson;
    public ActionNode childNode = null;
    public ActionNode previousNode = null;
    public Map<String, Object> attributes = new ConcurrentHashMap<>();
    private String label = "";
    private int warningCount = 0;
    private int errorCount = 0;
    /**
     * Captured at construction, so the AppInfoData built in asJsonArray uses the session that was
     * current when the node was created.
     */
    private String sessionId = AgentConfig.getInstance().getSessionId();

    /**
     * ActionManager passes -1 as end for a node that is still open; the report is created with the
     * same start, end and name.
     */
    public ActionNode(long start, int end, String actionName) {
        this.startTime = start;
        this.endTime = end;
        this.actionName = actionName;
        this.metrics = new TransactionReport(start, end, actionName);
        this.type = 0;
    }

    /**
     * Holds two empty arrays plus the row that toJsonRow produces for this node.
     */
    private JsonObject buildJson() {
        JsonObject detailJson = new JsonObject();
        detailJson.add(JetSelf.ventrodorsal("", ""), new JsonArray());
        detailJson.add(JetSelf.ventrodorsal("", ""), new JsonArray());

        detailJson.add(JetSelf.ventrodorsal("", ""), toJsonRow(this));
        return detailJson;
    }

    private long getEffectiveStartTime() {
        return customStartTime != 0 ? customStartTime : startTime;
    }

    /**
     * The percentage is computed in int before conversion to float; 1 failure out of 3 gives 33,
     * not 33.3. A zero total skips the check, so there is no division by zero.
     */
    private void checkFailureRate() {
        if (totalEvents > 0) {
            float failurePct = 100 * failedEvents / totalEvents;
            AgentConfig.log.info(JetSelf.ventrodorsal("", "") + Harvest.getActionFailureThreshold());
            if (failurePct >= Harvest.getActionFailureThreshold()) {
                actionFlags |= ActionRecord.ActionFlag.FAILURE.getValue();
            }
        }
    }

    /**
     * Unflagged nodes send an empty string in place of the detail payload.
     */
    private String getDetailJson() {
        if (isFlagged()) {
            return detailJson;
        }
        return "";
    }

    private String getNetworkInfo() {
        if (isFlagged()) {
            // Network type is attached only to flagged nodes.
            return AgentUtil.formatValue(AgentConfig.getInstance().getNetworkType(), false);
        }
        return "";
    }

    private boolean isFlagged() {
        return (actionFlags & ActionRecord.ActionFlag.FAILURE.getValue()) != 0 || (actionFlags & ActionRecord.ActionFlag.ERROR.getValue()) != 0 || (actionFlags & ActionRecord.ActionFlag.SLOW.getValue()) != 0;
    }

    /**
     * Rewrites the field to a single bit; for example FAILURE|SLOW becomes FAILURE. NONE, or bits
     * outside these three, are returned unchanged.
     */
    private int resolveFlags() {
        if (actionFlags == ActionRecord.ActionFlag.NONE.getValue()) {
            return this.actionFlags;
        }
        if ((actionFlags & ActionRecord.ActionFlag.FAILURE.getValue()) != 0) {
            actionFlags = ActionRecord.ActionFlag.FAILURE.getValue();
        } else if ((actionFlags & ActionRecord.ActionFlag.ERROR.getValue()) != 0) {
            actionFlags = ActionRecord.ActionFlag.ERROR.getValue();
        } else if ((actionFlags & ActionRecord.ActionFlag.SLOW.getValue()) != 0) {
            actionFlags = ActionRecord.ActionFlag.SLOW.getValue();
        }
        return this.actionFlags;
    }

    /**
     * Takes whichever is larger, the report's max duration minus startTime or the stored duration,
     * ignoring a negative computed value. With start 1000, stored 400 and a max of 1600 it returns
     * 600; with a max of 1200 it returns 400.
     */
    private long computeDuration() {
        long duration = metrics.computeMaxDuration() - startTime;

        AgentConfig.log.info(JetSelf.ventrodorsal("", "") + duration + JetSelf.ventrodorsal("", "") + endTime + JetSelf.ventrodorsal("", "") + this.duration + JetSelf.ventrodorsal("", "") + startTime);

        if (duration >= 0 && duration >= this.duration) {
            return duration;
        } else {
            return this.duration;
        }
    }

    public void setPreviousNode(ActionNode prev) {
        this.previousNode = prev;
    }

    @Override
    public JsonArray asJsonArray() {
        // Order matters: the counters must be copied before checkFailureRate, and the duration
        // computed before the slow check, so that resolveFlags sees every raised bit.
        JsonArray action = new JsonArray();
        if (metrics != null) {
            metrics.reset();
            detailJson = buildJson().toString();
            totalEvents = metrics.requestCount;
            // The failed count is taken from the report's transactionCount and the warning count
            // from its successCount.
            failedEvents = metrics.transactionCount;
            warningCount = metrics.successCount;
            errorCount = metrics.errorCount;
        }
        AgentConfig.log.debug(JetSelf.ventrodorsal("", "") + totalEvents + JetSelf.ventrodorsal("", "") + detailJson);
        checkFailureRate();

        long duration = computeDuration();
        checkSlowThreshold(duration);

        // Fields are positional: type, name, computed duration, stored duration, flags, total,
        // failed, network and detail, followed by the extended fields.
        action.add(new JsonPrimitive(type));
        action.add(new JsonPrimitive(actionName));
        action.add(new JsonPrimitive(duration));
        action.add(new JsonPrimitive(this.duration));
        action.add(new JsonPrimitive(resolveFlags()));
        action.add(new JsonPrimitive(totalEvents));
        action.add(new JsonPrimitive(failedEvents));
        action.add(new JsonPrimitive(getNetworkInfo()));
        // Still flagged after resolveFlags, since collapsing keeps one of the three bits.
        action.add(new JsonPrimitive(getDetailJson()));
        if (AgentConfig.getInstance().isExtendedDataEnabled()) {
            action.add(new JsonPrimitive(warningCount));
            action.add(new JsonPrimitive(errorCount));
            if (metrics != null) {
                JsonObject details = new JsonObject();
                details.add(JetSelf.ventrodorsal("", ""), metrics.details);
                action.add(new JsonPrimitive(details.toString()));
            } else {
                action.add(new JsonPrimitive(""));
            }

            JsonObject baseAttr = new JsonObject();
            baseAttr.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(stripPrefix(actionName)));
            baseAttr.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(this.label));
            baseAttr.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(AgentUtil.toJson(this.attributes).toString()));
            action.add(new JsonPrimitive(baseAttr.toString()));
            action.add(new JsonPrimitive(""));
            if (AgentConfig.getInstance().isExtendedDataEnabled()) {
                // Built with the node's captured session and its end time.
                AppInfoData appInfo = new AppInfoData(AgentConfig.getInstance(), this.sessionId, this.endTime);
                action.add(new JsonPrimitive(appInfo.asJsonObject().toString()));
            }
        }
        return action;

    }

    /**
     * Returns the startTime of the node passed in; walking the previousNode links does not change
     * the returned value.
     */
    public long chainStart(ActionNode action) {
        long start = action.startTime;

        if (action.previousNode != null) {
            chainStart(action.previousNode);
        }

        return start;
    }

    /**
     * A null or empty label is ignored, so the previous label (initially "") is kept.
     */
    public void setLabel(String label) {
        if (!TextUtils.isEmpty(label)) {
            this.label = label;
        }
    }

    private void checkSlowThreshold(long duration) {
        AgentConfig.log.info(JetSelf.ventrodorsal("", "") + Harvest.getInstance().getConfiguration().getSlowUserActionThreshold());
        // Strictly greater than the threshold, so a duration equal to it is not marked slow.
        if (duration > Harvest.getInstance().getConfiguration().getSlowUserActionThreshold()) {
            this.actionFlags |= ActionRecord.ActionFlag.SLOW.getValue();
        }
    }

    /**
     * The end time is also passed to the report; for example start 1000 and end 2500 give a
     * duration of 1500.
     */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
        this.metrics.setEndTime(endTime);
        this.duration = endTime - this.startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    /**
     * split treats its separator as a regex and splits at most once, so everything after the first
     * match is returned, including any later separators. Input without a match comes back
     * unchanged.
     */
    public String stripPrefix(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }

        String[] sections = str.split(JetSelf.ventrodorsal("", ""), 2);
        if (sections != null && sections.length == 2) {
            return sections[1];
        }
        return str;
    }

    /**
     * Offsets are measured from this node's effective start. The root row begins 0,0, while a
     * child row gives its start offset; with customStart 1000, start 1300 and end 1800 it reads
     * 0,300,800. The metrics and childNode come from this node, not from the argument.
     */
    public JsonArray toJsonRow(ActionNode action) {

        JsonArray jsonArray = new JsonArray();
        if (action == null) {
            return jsonArray;
        }

        if (action.previousNode != null) {
            jsonArray.add(new JsonPrimitive(0));
            jsonArray.add(new JsonPrimitive(action.getStartTime() - getEffectiveStartTime()));
        } else {
            jsonArray.add(new JsonPrimitive(0));
            jsonArray.add(new JsonPrimitive(0));
        }

        jsonArray.add(new JsonPrimitive(action.endTime - getEffectiveStartTime()));

        jsonArray.add(new JsonPrimitive(action.actionName));
        jsonArray.add(new JsonPrimitive(0));
        jsonArray.add(new JsonPrimitive(1));
        JsonArray activityName = buildEntry(2, JetSelf.ventrodorsal("", ""));
        jsonArray.add(activityName);
        jsonArray.add(new JsonObject());
        JsonArray metricArray = metrics.buildReport(childNode);
        jsonArray.add(metricArray);
        jsonArray.add(new JsonArray());
        jsonArray.add(new JsonPrimitive(0));
        return jsonArray;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setCustomStartTime(long customStartTime) {
        this.customStartTime = customStartTime;
    }

    /**
     * A null value becomes "" so the entry always has two elements.
     */
    public JsonArray buildEntry(long t, String value) {
        JsonArray entry = new JsonArray();
        entry.add(new JsonPrimitive(t));
        if (value == null) {
            entry.add(new JsonPrimitive(""));
        } else {
            entry.add(new JsonPrimitive(value));
        }
        return entry;
    }

    /**
     * Recurses down childNode to the tail; with chain A→B, appending C sets B.childNode to C and
     * C.previousNode to B. The recursion depth grows with the chain length.
     */
    public void appendNode(ActionNode node, ActionNode newAction) {
        //先找出node的最后一个childNode为null的节点
        if (node.childNode == null) {
            node.childNode = newAction;
            newAction.setPreviousNode(node);
        } else {
            node.childNode.appendNode(node.childNode, newAction);
        }
    }

    /**
     * -1 passes through unchanged as the not-set marker; any other time becomes relative to
     * startTime.
     */
    private long relativeTime(long absoluteTime) {
        if (absoluteTime == -1) {
            return absoluteTime;
        } else {
            return absoluteTime - startTime;
        }
    }
}
