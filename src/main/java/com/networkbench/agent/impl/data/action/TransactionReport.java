/*
 * Collects transaction events for one time window from startTime to endTime and turns those inside
 * the window into JSON report rows, while tallying request, transaction, success and error counts
 * and a list of per-event detail objects. buildReport emits an optional action row, then one
 * record row per in-window event. Each record row calls toJsonObject, so building a report also
 * raises the counters and appends to details; building it twice counts events twice unless reset
 * runs in between. computeMaxDuration and getElapsed read the same window, and the latest end time
 * is kept in maxDuration.
 */
package com.networkbench.agent.impl.data.action;

import com.networkbench.agent.impl.data.type.SlowStartState;
import com.networkbench.agent.impl.dispatch.event.TransactionEvent;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.NetworkUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.Vector;

import newly.StringDecoder;

public class TransactionReport {
    private long startTime;
    private long endTime;
    public int requestCount;
    public int transactionCount;
    public int successCount;
    public int errorCount;
    /**
     * transactions is a Vector, so each single add is synchronized; events refers to the same list
     * object, so additions through either name show through both.
     */
    public List<TransactionEvent> transactions = new Vector<TransactionEvent>();
    public List<TransactionEvent> events = transactions;
    /**
     * Holds the largest absolute end time seen by computeMaxDuration; reset does not clear it, so
     * it only grows across calls.
     */
    public long maxDuration;
    /**
     * Gets one detail object for each toJsonObject call that gets through its try block; reset
     * replaces it with a fresh array.
     */
    public JsonArray details = new JsonArray();

    public TransactionReport(long start, long end, String s) {
        startTime = start;
        endTime = end;
    }

    /**
     * Builds one ten-element row for an event: two timestamp offsets from startTime, the end
     * offset, the description, fixed network segment and async call type codes, an epoch and
     * description pair, the data object from toJsonObject, an empty array and a trailing 0;
     * because toJsonObject runs here, each row also updates the counters and details.
     */
    private JsonArray buildRecordArray(TransactionEvent p_Event) {
        JsonArray recordArray = new JsonArray();
        recordArray.add(new JsonPrimitive(relativeEnd(p_Event.getTimestamp())));
        recordArray.add(new JsonPrimitive(relativeEnd(p_Event.getTimestamp())));
        recordArray.add(new JsonPrimitive(relativeStart(resolveEndTime(p_Event))));
        recordArray.add(new JsonPrimitive(p_Event.description));
        recordArray.add(new JsonPrimitive(SlowStartState.SegmentType.NETWORK.getValue()));
        recordArray.add(new JsonPrimitive(SlowStartState.CallType.ASYNC.getValue()));
        recordArray.add(buildPairArray(p_Event.epoch, p_Event.description));
        recordArray.add(toJsonObject(p_Event));
        recordArray.add(new JsonArray());
        recordArray.add(new JsonPrimitive(0));

        return recordArray;
    }

    private long resolveEndTime(TransactionEvent p_Event) {
        // A recorded end time of 0 falls back to timestamp plus duration, e.g. timestamp 1000 with
        // duration 250 gives 1250.
        if (p_Event.getData().getEndTime() == 0) return p_Event.getTimestamp() + p_Event.getData().getDuration();
        return p_Event.getData().getEndTime();
    }

    /**
     * 重置error count,transaction count,success count,request count
     * 给details赋新值
     */
    public void reset() {
        requestCount = transactionCount = successCount = errorCount = 0;
        details = new JsonArray();
    }

    /**
     * 构造transaction details
     *
     * @param event TransactionEvent
     * @return details
     */
    public JsonObject toJsonObject(TransactionEvent event) {
        JsonObject data = new JsonObject();
        if (event == null) {
            return data;
        }
        // Events the network helper classifies as success are rewritten to status 200 and error
        // code 0 before counting, so they skip the error branch below.
        if (NetworkUtils.shouldTreatAsSuccess(event.getData().getStatusCode(), event.getDescription())) {
            event.getData().setStatusCode(200);
            event.setErrorCode(0);
        }
        // Status above 600, status -1 or error code -1 counts as an error; otherwise only statuses
        // accepted by isCountedStatus count as success; both branches raise transactionCount,
        // while requestCount rises for every non-null event.
        if (event.getData().getStatusCode() > 600 ||//异常状态码
                event.getData().getStatusCode() == -1 ||
                event.getData().getErrorCode() == -1) {

            //异常类型
            errorCount++;
            transactionCount++;

        } else if (NetworkUtils.isCountedStatus(event.getData().getStatusCode())) {
            successCount++;
            transactionCount++;
        }

        requestCount++;

        data.add(StringDecoder.decode("", ""), new JsonPrimitive(event.getData().getUrl()));
        data.add(StringDecoder.decode("", ""), new JsonPrimitive(event.getDescription()));
        data.add(StringDecoder.decode("", ""), new JsonPrimitive(event.getData().getStatusCode()));
        data.add(StringDecoder.decode("", ""), new JsonPrimitive(event.getData().getErrorCode()));
        data.add(StringDecoder.decode("", ""), new JsonPrimitive(event.getData().getBytesSent()));
        data.add(StringDecoder.decode("", ""), new JsonPrimitive(event.getData().getBytesReceived()));
        data.add(StringDecoder.decode("", ""), new JsonPrimitive(event.getData().getDnsTime()));
        data.add(StringDecoder.decode("", ""), new JsonPrimitive(event.getData().getConnectTime()));
        data.add(StringDecoder.decode("", ""), new JsonPrimitive(event.getData().getSslTime()));
        data.add(StringDecoder.decode("", ""), new JsonPrimitive(event.getData().getFirstPacketTime()));
        // Gson's JsonObject.add stores JsonNull when given null, so missing extra info still
        // writes the key.
        data.add(StringDecoder.decode("", ""), event.getData().getExtraInfo() == null ? null : new JsonPrimitive(event.getData().getExtraInfo()));

        // Building the detail inside try means a failure here, such as a null request type
        // reaching ordinal(), is logged and the detail is dropped while data is still returned.
        try {
            final JsonObject detail = new JsonObject();
            // Start offset within the window, e.g. a data start of 1300 with startTime 1000 gives
            // 300.
            detail.add(StringDecoder.decode("", ""), new JsonPrimitive(event.getData().getStartTime() - startTime));
            detail.add(StringDecoder.decode("", ""), new JsonPrimitive(event.getDescription() == null ? "" : event.getDescription()));
            detail.add(StringDecoder.decode("", ""), event.getData().getIpAddress() == null ? new JsonPrimitive("") : new JsonPrimitive(event.getData().getIpAddress()));
            detail.add(StringDecoder.decode("", ""), new JsonPrimitive(event.getData().getRequestType().ordinal()));
            detail.add(StringDecoder.decode("", ""), new JsonPrimitive(event.getData().getStatusCode()));
            detail.add(StringDecoder.decode("", ""), new JsonPrimitive(event.getData().getErrorCode()));
            detail.add(StringDecoder.decode("", ""), new JsonPrimitive(event.getData().getDuration()));
            detail.add(StringDecoder.decode("", ""), new JsonPrimitive(event.getData().getDnsTime()));
            detail.add(StringDecoder.decode("", ""), new JsonPrimitive(event.getData().getConnectTime()));
            detail.add(StringDecoder.decode("", ""), new JsonPrimitive(event.getData().getFirstPacketTime()));
            detail.add(StringDecoder.decode("", ""), new JsonPrimitive(event.getData().getSslTime()));
            detail.add(StringDecoder.decode("", ""), new JsonPrimitive(event.getData().getRemainTime()));
            detail.add(StringDecoder.decode("", ""), new JsonPrimitive(event.getData().getWaitTime()));
            detail.add(StringDecoder.decode("", ""), new JsonPrimitive(event.getData().getBytesSent()));
            detail.add(StringDecoder.decode("", ""), new JsonPrimitive(event.getData().getBytesReceived()));
            detail.add(StringDecoder.decode("", ""), event.getData().getExtraInfo() == null ? null : new JsonPrimitive(event.getData().getExtraInfo()));
            // App data goes into both objects only when the config enables it.
            if (AgentConfig.getInstance().isAppDataEnabled()){
                data.add(StringDecoder.decode("", ""), event.getData().getAppData() == null ? null : new JsonPrimitive(event.getData().getAppData()));
                detail.add(StringDecoder.decode("", ""), event.getData().getAppData() == null ? null : new JsonPrimitive(event.getData().getAppData()));
            }
            details.add(detail);
        } catch (Throwable e) {
            AgentConfig.LOG.error(StringDecoder.decode("", ""), e);
        }
        return data;
    }

    public long getDuration() {
        return endTime - startTime;
    }

    public void setEndTime(long time) {
        endTime = time;
    }

    public void addTransaction(TransactionEvent transaction) {
        transactions.add(transaction);
    }

    /**
     * Pairs an epoch value with a description, using an empty string when the description is null.
     */
    public JsonArray buildPairArray(long epich, String desc) {
        JsonArray pairArray = new JsonArray();
        pairArray.add(new JsonPrimitive(epich));
        pairArray.add(new JsonPrimitive(desc == null ? "" : desc));
        return pairArray;
    }

    /**
     * Output order is the action row first, when actionNode is non-null and yields a row, then one
     * record for each event whose timestamp lies in the inclusive window, in list order.
     */
    public JsonArray buildReport(ActionNode actionNode) {
        JsonArray json = new JsonArray();


        if (actionNode != null) {
            JsonArray actionArray = actionNode.toJsonRow(actionNode);
            if (actionArray != null) {
                json.add(actionArray);
            }
        }
        for (TransactionEvent transactionEvent : transactions) {
            if (transactionEvent.getTimestamp() >= startTime && transactionEvent.getTimestamp() <= endTime) {
                json.add(buildRecordArray(transactionEvent));
            }
        }
        return json;
    }

    /**
     * 相对 startTime 的差值，-1 原样返回
     */
    private long relativeStart(long time) {
        // For example, 1500 with startTime 1000 yields 500.
        if (time == -1) {
            return time;
        }
        return time - startTime;
    }

    /**
     * Subtracts startTime from the latest in-window end time and never returns less than the
     * window length; with a window of 1000 to 2000, a latest end of 2600 gives 1600, while a
     * latest end of 1800 gives 800, so the length 1000 is returned.
     */
    public long getElapsed() {
        long result = computeMaxDuration() - startTime;
        return result < getDuration() ? getDuration() : result;
    }

    /**
     * Resolves the end time of each in-window event and raises maxDuration to the largest; the
     * result is an absolute time, not a length, and keeps its earlier value when no in-window
     * event ends later.
     */
    public long computeMaxDuration() {
        for (TransactionEvent transactionEvent : transactions) {
            if (transactionEvent.getTimestamp() >= startTime && transactionEvent.getTimestamp() <= endTime) {
                long end = resolveEndTime(transactionEvent);
                if (end > maxDuration) {
                    maxDuration = end;
                }
            }
        }
        AgentConfig.LOG.debug(StringDecoder.decode("", "") + maxDuration);
        return maxDuration;
    }

    /**
     * 相对 startTime 的差值，-1 原样返回
     */
    private long relativeEnd(long time) {
        // For example, -1 stays -1 and 2500 with startTime 1000 gives 1500.
        if (time == -1) {
            return time;
        }
        return time - startTime;
    }


    // Until the last transaction of the action ended.
    public long getLoadTime() {
        return getElapsed();
    }

    /**
     * Render time is the plain window length from getDuration.
     */
    public long getRenderTime() {
        return getDuration();
    }
}
