/*
 * Turns one ActionData record into a positional JSON array whose times are offsets from a
 * caller-supplied base time. asJsonArray reads fields in a fixed order, writes empty strings for
 * null text, and adds one trailing field only when AgentConfig enables the new app data. A
 * negative start or any exception returns null rather than a partial array.
 */
package com.networkbench.agent.impl.anr;

import com.networkbench.agent.impl.harvest.ActionData;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.networkbench.agent.impl.util.AgentConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import decoder.StringDecoder;

/**
 * 用户行为的序列化
 */
public class ActionTimingArray extends HarvestableArray {
    private static Logger2 LOG = LoggerFactory.getLogger();

    private ActionData actionData;
    /**
     * Subtracted from both ends so each time is an offset; endTime, not the action's own
     * timestamp, gives the stop value.
     */
    private long baseTime;

    private long endTime;


    public ActionTimingArray(ActionData actionData, long baseTime, long endTime) {
        this.actionData = actionData;
        this.baseTime = baseTime;
        this.endTime = endTime;
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray timingProperties = new JsonArray();

        try {
            long totalTime = actionData.getTotalTime();
            // Timestamp 10500, totalTime 300 and baseTime 10000 give start 200; baseTime 10300
            // would give -100 and drop the whole array.
            long start = (actionData.getTimestamp()) - totalTime - baseTime;
            if (start < 0) {
                return null;
            }
            timingProperties.add(new JsonPrimitive(start));

            long stop = endTime - baseTime;
            timingProperties.add(new JsonPrimitive(stop));

            timingProperties.add(new JsonPrimitive(actionData.getUrl() == null ? "" : actionData.getUrl()));

            timingProperties.add(new JsonPrimitive(actionData.getUrlParams() == null ? "" : actionData.getUrlParams()));

            // Written as the enum ordinal, so reordering that enum changes the output; a null
            // method throws and ends in the catch below.
            timingProperties.add(new JsonPrimitive(actionData.getRequestMethod().ordinal()));

            timingProperties.add(new JsonPrimitive(actionData.getIP() == null ? "" : actionData.getIP()));

            timingProperties.add(new JsonPrimitive(actionData.getTime_to_dns()));

            timingProperties.add(new JsonPrimitive(actionData.getTime_to_connect()));

            timingProperties.add(new JsonPrimitive(actionData.getTime_first_package()));

            timingProperties.add(new JsonPrimitive(actionData.getTime_ssl_handshake()));

            timingProperties.add(new JsonPrimitive(actionData.getStatusCode()));

            timingProperties.add(new JsonPrimitive(actionData.getErrorCode()));
            timingProperties.add(new JsonPrimitive(actionData.getBytesSent()));
            timingProperties.add(new JsonPrimitive(actionData.getBytesReceived()));

            timingProperties.add(new JsonPrimitive(actionData.getAppData() == null ? "" : actionData.getAppData()));

            // With this flag off the array has 15 elements; with it on, a 16th is appended last.
            if (AgentConfig.getInstance().isAppDataNewEnabled()) {
                timingProperties.add(new JsonPrimitive(actionData.getAppDataNew() != null ? actionData.getAppDataNew() : ""));
            }

        } catch (Exception e) {
            LOG.d(StringDecoder.decode("", "") + e);
            return null;
        }

        return timingProperties;
    }
}
