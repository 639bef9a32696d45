/*
 * Captures one error report. EventBuilder gathers a message, a stacks array of entries and a
 * detail map on the calling thread. build() passes these to the private constructor, which adds
 * session, build, device and thread data and two clock readings. asJsonObject turns the event into
 * harvest JSON, adding thread, device, timestamp and app info only when AgentConfig has extended
 * data enabled. getKey gives the string under which ErrorEventQueue and EventStorage save the
 * event and later remove it.
 */
package com.networkbench.agent.impl.crash.cache;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.crash.CrashManager;
import com.networkbench.agent.impl.crash.NBSErrorEventType;
import com.networkbench.agent.impl.data.AnomalousData;
import com.networkbench.agent.impl.data.AppInfoData;
import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.agent.impl.util.ContentTypeUtil;
import com.networkbench.agent.impl.util.AgentConfig;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import newly.JetSelf;

public class ErrorEvent extends HarvestableObject {
    private String message;//异常错误信息
    private JsonArray stacks;//堆栈信息
    private String detail;//上传的参数
    /**
     * Overwritten by the constructor with the builder's type, which is 0 unless setType is called.
     */
    private int type = 2;//默认值为２
    private int level;
    private long startTime;//开始时间　　
    private long durationMillis;
    private String buildId;
    private String deviceInfo;
    private String sessionId;
    /**
     * Set from the builder's random requestId, in the range 0 to 9999, and used as the first part
     * of getKey.
     */
    public int imageUuid;
    private Map customInfo;
    private JsonArray threadInfo;
    private String timestamp;
    private long createTime;
    /**
     * Replaced in the constructor by the builder's stackBuffer, which stays null unless
     * fromAnomalousData ran.
     */
    private JsonArray stackInfo = new JsonArray();


    public static final int TYPE_CUSTOM = 2;
    public static final String typeName = JetSelf.ventrodorsal("","");


    /**
     * setMessage cuts longer messages to their first 1024 characters.
     */
    public static int maxMessageLength = 1 * 1024;//crash日记的消息内容
    /**
     * setDetailMap replaces detail JSON longer than 131072 characters with the default JSON.
     */
    public static int maxExtrasLength = 128 * 1024;//crash对应的info
    /**
     * addThrowable passes this to ContentTypeUtil.getStackTrace as the limit when it formats a
     * throwable.
     */
    public static int maxStackCount = 100;

    /**
     * Reached only through EventBuilder.build. Both startTime and createTime are read from the
     * clock here, so the key depends on when build ran, not on when the builder was made.
     */
    private ErrorEvent(String message, JsonArray stack, String detail, int level, int type, int imageuuid,
                       String timestamp, Map customInfo, JsonArray stackInfo) {
        this.threadInfo = new JsonArray();
        this.stackInfo = new JsonArray();
        this.sessionId = AgentConfig.getInstance().getSessionId();

        this.message = message;
        this.stacks = stack;
        this.detail = detail;
        this.startTime = System.currentTimeMillis();
        this.level = level;
        this.type = type;
        this.buildId = NBSAgent.getBuildId();
        deviceInfo = ContentTypeUtil.getDeviceInfo(AgentConfig.getInstance().getContext(), false);

        // Thread info is captured once at construction; refreshThreadInfo can replace it later.
        refreshThreadInfo();


        this.imageUuid = imageuuid;
        this.timestamp = timestamp;
        this.customInfo = customInfo;
        this.stackInfo = stackInfo;
        this.createTime = System.currentTimeMillis();
    }

    @Override
    public JsonObject asJsonObject() {
        JsonObject json = new JsonObject();
        // durationMillis is private and is not assigned in this class, so it stays 0 and this
        // branch runs. The start time in milliseconds is cut to whole seconds before
        // convertSeconds; for example, 5250 ms becomes 5.
        if (durationMillis <= 0) {
            long d = TimeUnit.SECONDS.convert(this.startTime, TimeUnit.MILLISECONDS);
            json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(AgentConfig.getInstance().convertSeconds(d)));
        } else {
            json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(AgentConfig.getInstance().convertSeconds(durationMillis)));
        }
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(level));
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(type));
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(message));
        json.add(JetSelf.ventrodorsal("",""), stacks);
        json.add(JetSelf.ventrodorsal("",""), new JsonArray());
        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(buildId));

        // Two separate checks keep the field order: the empty string goes before detail and the
        // remaining fields go after it.
        if (AgentConfig.getInstance().isExtendedDataEnabled()) {
            json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(""));
        }

        json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(detail));

        if (AgentConfig.getInstance().isExtendedDataEnabled()) {
            json.add(JetSelf.ventrodorsal("",""), threadInfo == null ? new JsonArray() : threadInfo);
            json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(deviceInfo));
            // timestamp is null unless markCustomError ran, and a null is written as an empty
            // string.
            json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(timestamp == null ? "" : timestamp));
            // App info is built with createTime so it matches the moment the event was made. It is
            // embedded as a JSON string, not as a nested object.
            AppInfoData appInfoData = new AppInfoData(AgentConfig.getInstance(), AgentConfig.getInstance().getAppInfo(), createTime);
            json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(appInfoData.asJsonObject().toString()));
        }

        return json;
    }

    /**
     * Gson builds the tree from the map's entries; setDetailMap serializes the result to a string.
     */
    public static JsonElement mapToJson(Map<String, Object> map) {
        return new Gson().toJsonTree(map);
    }

    /**
     * Public so a caller can re-read thread state before sending. If this leaves the field null,
     * asJsonObject writes an empty array instead.
     */
    public void refreshThreadInfo() {
        threadInfo = ContentTypeUtil.getThreadInfo();
    }

    /**
     * Setters return the builder so calls can be chained. Each entry added to stacks is a
     * three-element array: either an info entry from addInfo or a thread entry from addThrowable.
     */
    public static class EventBuilder {
        private String message;
        private JsonArray stacks;
        private String detail;
        private int level;
        private int type;
        public int requestId;
        private long threadId;
        private String threadName;
        private String timestamp;
        private JsonArray stackBuffer;

        /**
         * Fallback detail used when the serialized map is too large: an object with a single
         * field.
         */
        private JsonObject buildDefaultJson() {
            JsonObject json = new JsonObject();
            json.add(JetSelf.ventrodorsal("",""), new JsonPrimitive(JetSelf.ventrodorsal("","")));
            return json;
        }

        /**
         * Thread id and name are taken from the thread that creates the builder. addThrowable
         * records that thread unless fromAnomalousData replaces it.
         */
        public EventBuilder() {
            message = "";
            stacks = new JsonArray();
            detail = "";
            level = 0;
            threadId = Thread.currentThread().getId();
            threadName = Thread.currentThread().getName();
            requestId = ContentTypeUtil.getRandom().nextInt(10000);
        }

        public EventBuilder setMessage(String message) {
            // A null message keeps the previous value, which is empty by default.
            if (message == null) {
                return this;
            }
            if (message.length() > maxMessageLength) {
                this.message = message.substring(0, maxMessageLength);
            } else {
                this.message = message;
            }
            return this;
        }

        public EventBuilder setStacks(JsonArray stacks) {
            this.stacks = stacks;
            return this;
        }

        /**
         * Adds an entry shaped [0, value, key]. A null key is ignored and a null value becomes an
         * empty string. Any failure, such as a null stacks array after setStacks(null), is
         * swallowed.
         */
        public EventBuilder addInfo(String key, String value) {
            if (key == null) {
                return this;
            }
            try {
                JsonArray pair = new JsonArray();
                pair.add(new JsonPrimitive(0));
                pair.add(new JsonPrimitive(value == null ? "" : value));
                pair.add(new JsonPrimitive(key));
                stacks.add(pair);
            } catch (Throwable e) {

            }
            return this;
        }

        /**
         * Adds an entry shaped [threadId, threadName, formatted trace], with maxStackCount passed
         * to the formatter as the limit. Failures are swallowed and leave stacks unchanged.
         */
        public EventBuilder addThrowable(Throwable ex) {
            if (ex == null) {
                return this;
            }
            try {
                JsonArray pair = new JsonArray();
                pair.add(new JsonPrimitive(threadId));
                pair.add(new JsonPrimitive(threadName == null ? "" : threadName));
                pair.add(new JsonPrimitive(ContentTypeUtil.getStackTrace(ErrorEvent.maxStackCount, ex).toString()));
                stacks.add(pair);
            } catch (Throwable e) {

            }
            return this;
        }

        /**
         * A null map keeps the current detail, so the setDetailMap(null) call inside
         * fromAnomalousData changes nothing.
         */
        public EventBuilder setDetailMap(Map<String, Object> info) {
            if (info == null) {
                return this;
            }

            detail = mapToJson(info).toString();
            // Length is counted in characters of the JSON string; for example, a 200000-character
            // result exceeds 131072 and is replaced.
            if (detail.length() > maxExtrasLength) {
                detail = buildDefaultJson().toString();
            }
            return this;
        }

        public EventBuilder setLevel(int level) {
            this.level = level;
            return this;
        }

        /**
         * Formats the current time once and records a customError with CrashManager under that
         * string. The same string then becomes the event's timestamp field.
         */
        public EventBuilder markCustomError() {
            timestamp = AgentConfig.getInstance().formatTimestamp(System.currentTimeMillis());
            CrashManager.getInstance().recordEvent(NBSErrorEventType.customError, timestamp);
            return this;
        }

        public EventBuilder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * Appends to any existing message instead of replacing it, and this appended text does not
         * pass through the maxMessageLength cut. It also replaces the thread identity, stacks and
         * stackBuffer, sets level to TYPE_CUSTOM and marks the event as a custom error.
         */
        public EventBuilder fromAnomalousData(AnomalousData info) {


            this.message += JetSelf.ventrodorsal("","") + info.type + info.getThrowable();
            this.threadId = info.getThreadId();
            this.threadName = info.getThreadName();
            this.stackBuffer = info.getImageUuid();
            setStacks(info.getAllStacktrace());
            setDetailMap(null);
            setLevel(ErrorEvent.TYPE_CUSTOM);
            markCustomError();
            return this;
        }

        /**
         * Custom info is read from AgentConfig when build runs; the builder does not store it.
         */
        public ErrorEvent build() {
            return new ErrorEvent(
                    message,
                    stacks,
                    detail,
                    level,
                    type,
                    requestId,
                    timestamp,
                    AgentConfig.getInstance().getCustomInfo(),
                    stackBuffer
            );
        }

    }

    public JsonArray getStacks() {
        return stacks;
    }

    public long getStartTime() {
        return startTime;
    }

    // Storage key: image id followed by the start time.
    public String getKey() {
        // The two values are concatenated with no separator; for example, 42 and 5000 give
        // "425000". A second event with an equal key overwrites the earlier entry in EventStorage.
        return String.valueOf(imageUuid) + String.valueOf(startTime);
    }
}
