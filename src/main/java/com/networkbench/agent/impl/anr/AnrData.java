/*
 * Collects main-thread stack samples taken during an application-not-responding event and turns
 * them, with memory, thread, network and user-action context, into one positional JSON array for
 * harvesting. A caller assigns samples, then collectStacks turns each sample into a text stack in
 * stackStrings, isReportable filters the event, collectInfo snapshots the info JSON and markAnr
 * stamps the event time; asJsonArray reads all of these. The configured ANR stack mode picks the
 * stack format: plain per-sample text stacks when it is -1, grouped frame arrays with counts
 * otherwise. samples must be set before collectStacks, buildThreadsArray or asJsonArray run, since
 * they use it without a null check.
 */
package com.networkbench.agent.impl.anr;

import android.os.Looper;
import android.text.TextUtils;

import com.networkbench.agent.impl.sampling.ThreadStackSample;
import com.networkbench.agent.impl.crash.CrashManager;
import com.networkbench.agent.impl.crash.MemoryUtils;
import com.networkbench.agent.impl.crash.NBSErrorEventType;
import com.networkbench.agent.impl.crash.ThreadDumpCollector;
import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.networkbench.agent.impl.data.AppInfoData;
import com.networkbench.agent.impl.harvest.ActionData;
import com.networkbench.agent.impl.harvest.ActionDatas;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.HarvestConfiguration;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.AgentException;
import com.networkbench.agent.impl.util.AgentLog;
import com.networkbench.agent.impl.util.ContentTypeUtil;
import com.networkbench.agent.impl.util.NetworkUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import decoder.StringDecoder;

/**
 * As a HarvestableArray, its report form is whatever asJsonArray returns.
 */
public class AnrData extends HarvestableArray {
    private static final String LOG_TAG = StringDecoder.decode("", "");
    private static Logger2 logger = LoggerFactory.getLogger();
    private static String packagePrefix = StringDecoder.decode("", "");
    private static final String[] ignoredClassNames = new String[]{StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", "")};
    /**
     * Written into the app data object only in extended report mode.
     */
    public int anrType = 1;
    /**
     * Filled by collectStacks and read by isReportable and, in stack mode -1, by
     * buildThreadsArray.
     */
    public StackList<String> stackStrings;
    public String anrName;
    public List<ThreadStackSample> samples;
    public Map<Thread, StackTraceElement[]> threadStacks;
    /**
     * Treated as milliseconds: asJsonArray converts it to seconds and getActionArray compares
     * action timestamps against it.
     */
    private long timestamp;
    /**
     * Stays null until collectInfo runs, in which case asJsonArray writes an empty string in its
     * place.
     */
    private String jsonInfo = null;
    private String pageName = "";
    public String processName = StringDecoder.decode("", "");
    public String sessionName = StringDecoder.decode("", "");
    private int stackDepth = 100;
    private String activityName;
    private SecureRandom random = ContentTypeUtil.newSecureRandom();
    /**
     * Empty until markAnr sets it; only serialized in extended report mode.
     */
    private String anrTime = "";
    private HashMap<String, JsonObject> extraData;
    private Map threadMap;

    /**
     * The activity name is captured when the object is built, not when it is serialized. A
     * configured stack depth of 0 is replaced by 100, so later trimming never runs with depth 0
     * from the constructor.
     */
    public AnrData(long timestamp) throws AgentException {
        this.timestamp = timestamp;
        this.stackStrings = new StackList<>();
        this.activityName = Harvest.currentActivityOrFragmentName;
        this.extraData = new HashMap<>();
        this.stackDepth = Harvest.getInstance().getConfiguration().getStackDepth();
        if (this.stackDepth == 0) {
            this.stackDepth = 100;
        }

    }

    /**
     * In stack mode -1, emits one [main thread id, main thread name, stack text] entry per
     * collected stack string; every entry is labelled with the main looper's thread. In any other
     * mode it returns an empty array, because the stacks go into the grouped field at the end of
     * asJsonArray instead.
     */
    private JsonArray buildThreadsArray() {
        JsonArray threads = new JsonArray();
        if (AgentConfig.getInstance().getAnrStackMode() == -1) {
            for (String str : this.stackStrings) {
                JsonArray thread = new JsonArray();
                thread.add(new JsonPrimitive(Long.valueOf(Looper.getMainLooper().getThread().getId())));
                thread.add(new JsonPrimitive(Looper.getMainLooper().getThread().getName()));
                thread.add(new JsonPrimitive(str));
                threads.add(thread);
            }

            AgentLog.log(LOG_TAG, StringDecoder.decode("", "") + this.samples.size());
        }

        return threads;
    }

    /**
     * Falls back to the event timestamp when the agent reports no positive launch time.
     */
    private long getStartTime() {
        long startTime = AgentConfig.getInstance().getLaunchTime();
        return startTime <= 0L ? this.timestamp : startTime;
    }

    /**
     * Extended reports fill memory fields through MemoryUtils plus total memory; otherwise only
     * available and used memory are added. The thread dump, info array and action array follow,
     * and the whole object is returned as a string, so asJsonArray embeds it as one string value
     * rather than nested JSON.
     */
    private String buildInfoJson() {
        JsonObject info = new JsonObject();
        info.addProperty(StringDecoder.decode("", ""), Integer.valueOf(0));
        info.addProperty(StringDecoder.decode("", ""), Integer.valueOf(0));
        if (AgentConfig.getInstance().isExtendedReport()) {
            MemoryUtils.fillMemoryInfo(AgentConfig.getInstance().getContext(), info);
            info.addProperty(StringDecoder.decode("", ""), MemoryUtils.getTotalMemory());
        } else {
            info.addProperty(StringDecoder.decode("", ""), Long.valueOf(MemoryUtils.getAvailableMemory(AgentConfig.getInstance().getContext())));
            info.addProperty(StringDecoder.decode("", ""), Long.valueOf(MemoryUtils.getUsedMemory()));
        }

        JsonElement jsonThreads = ThreadDumpCollector.collectThreads();
        this.logger.log(StringDecoder.decode("", "") + jsonThreads.toString());
        info.add(StringDecoder.decode("", ""), jsonThreads);
        JsonArray array = ContentTypeUtil.getInfoArray();
        info.add(StringDecoder.decode("", ""), array);
        info.add(StringDecoder.decode("", ""), this.getActionArray());
        return info.toString();
    }

    /**
     * Memory and thread data reflect the moment of this call; call it before asJsonArray or the
     * info slot is empty.
     */
    public void collectInfo() {
        this.jsonInfo = this.buildInfoJson();
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray jsonArray = new JsonArray();
        // The millisecond timestamp is truncated to whole seconds before server-time adjustment,
        // e.g. 1500 ms becomes 1 s.
        jsonArray.add(new JsonPrimitive(AgentConfig.getInstance().toServerTime(TimeUnit.SECONDS.convert(this.timestamp, TimeUnit.MILLISECONDS))));
        jsonArray.add(new JsonPrimitive(AgentConfig.getInstance().toServerTime(this.getStartTime())));
        jsonArray.add(new JsonPrimitive(ContentTypeUtil.getStatusCode()));
        jsonArray.add(new JsonPrimitive(this.processName));
        // A null activity name becomes an empty string here and again at the second activity slot
        // below.
        jsonArray.add(new JsonPrimitive(this.activityName == null ? "" : this.activityName));
        jsonArray.add(new JsonPrimitive(this.sessionName));
        jsonArray.add(this.buildThreadsArray());
        jsonArray.add(new JsonPrimitive(this.activityName == null ? "" : this.activityName));
        jsonArray.add(new JsonPrimitive(this.pageName));
        jsonArray.add(new JsonPrimitive(this.anrName));
        jsonArray.add(NetworkUtils.getNetworkInfo(AgentConfig.getInstance().getContext()));
        jsonArray.add(NetworkUtils.getNetworkState());
        jsonArray.add(new JsonPrimitive(this.jsonInfo == null ? "" : this.jsonInfo));
        // The empty string and the JSON null keep the later elements at fixed positions; Gson
        // stores the null as JsonNull.
        jsonArray.add(new JsonPrimitive(""));
        jsonArray.add((JsonElement) null);
        // The positional array always has 16 elements up to here; extended mode adds two more and
        // grouped stack mode one more, giving 16 to 19.
        if (this.extraData != null) {
            jsonArray.add(ContentTypeUtil.toJson(this.extraData));
        } else {
            jsonArray.add(new JsonObject());
        }

        // Extended mode appends the ANR time and an app info object, extended with the ANR type,
        // type code and stack mode, serialized as a string.
        if (AgentConfig.getInstance().isExtendedReport()) {
            jsonArray.add(new JsonPrimitive(this.anrTime));
            AppInfoData appData = new AppInfoData(AgentConfig.getInstance(), AgentConfig.getInstance().getAppInfo());
            appData.getData().add(StringDecoder.decode("", ""), new JsonPrimitive(this.anrType));
            appData.getData().add(StringDecoder.decode("", ""), new JsonPrimitive(ContentTypeUtil.getTypeCode()));
            appData.getData().add(StringDecoder.decode("", ""), new JsonPrimitive(AgentConfig.getInstance().getAnrStackMode()));
            jsonArray.add(new JsonPrimitive(appData.asJsonObject().toString()));
        }

        // Any mode other than -1 appends the grouped stacks, serialized as a string.
        if (AgentConfig.getInstance().getAnrStackMode() != -1) {
            jsonArray.add(new JsonPrimitive(this.buildStackGroups(this.samples, this.stackDepth).toString()));
        }

        return jsonArray;
    }

    public HashMap<String, JsonObject> getExtraData() {
        return this.extraData;
    }

    public String getPageName() {
        return this.pageName;
    }

    /**
     * Uses only the latest sample, trimmed to stackDepth frames, and labels it with the main
     * thread's id and name.
     */
    public JsonArray getCurrentStacks() {
        JsonArray threads = new JsonArray();
        if (this.samples != null && this.samples.size() > 0) {
            ThreadStackSample sample = (ThreadStackSample) this.samples.get(this.samples.size() - 1);
            if (sample != null) {
                String stack = this.buildStackTrace(this.stackDepth, sample.getStackTrace(), 0).toString();
                JsonArray thread = new JsonArray();
                thread.add(new JsonPrimitive(Long.valueOf(Looper.getMainLooper().getThread().getId())));
                thread.add(new JsonPrimitive(Looper.getMainLooper().getThread().getName()));
                thread.add(new JsonPrimitive(stack == null ? "" : stack));
                threads.add(thread);
            }
        }

        return threads;
    }

    /**
     * Not reportable when no stacks were collected, when any stack contains one of the ignored
     * class names, or when the only stack contains the decoded marker; that marker does not block
     * the report when there are two or more stacks.
     */
    public boolean isReportable() {
        if (this.stackStrings == null) {
            return false;
        } else if (this.stackStrings.size() == 0) {
            return false;
        } else {
            for (String s : this.stackStrings) {
                if (s != null) {
                    if (this.isExcludedFrame(s)) {
                        return false;
                    }

                    if (s.contains(StringDecoder.decode("", ""))) {
                        if (this.stackStrings.size() == 1) {
                            return false;
                        }
                    }
                }
            }

            return true;
        }
    }

    /**
     * Samples whose top frame matches an ignored prefix are skipped. Empty frame arrays pass the
     * check, but buildStackTrace returns an empty builder for them and the isEmpty test drops
     * them. Calling this twice appends every stack again.
     */
    public void collectStacks() {
        for (ThreadStackSample sample : this.samples) {
            StackTraceElement[] stackArr = sample.getStackTrace();
            if (stackArr.length <= 0 || !this.isIgnoredStack(stackArr[0].toString())) {
                String stack = this.buildStackTrace(this.stackDepth, stackArr, 0).toString();
                if (!TextUtils.isEmpty(stack)) {
                    this.stackStrings.append(stack);
                }
            }
        }

    }

    /**
     * anrAction -1 disables actions, 0 takes every action and a positive n caps the list at n.
     * Only actions stamped after the event are included; e.g. with n = 3 and five later actions,
     * the first three in list order are kept. A null timing array is skipped and does not count
     * toward the cap.
     */
    public JsonArray getActionArray() {
        JsonArray array = new JsonArray();
        ActionDatas actionDatas = Harvest.getInstance().getHarvestData().getActionDatas();
        int anrAction = HarvestConfiguration.getDefaultHarvestConfiguration().getAnrAction();
        if (anrAction == -1) {
            return array;
        } else {
            // 0 means no limit on the number of actions
            for (ActionData actionData : actionDatas.getActionDatas()) {
                if (actionData.getTimestamp() > this.timestamp && (anrAction == 0 || anrAction > array.size())) {
                    JsonArray timingArray = (new ActionTimingArray(actionData, this.timestamp, actionData.getTimestamp())).asJsonArray();
                    if (timingArray != null) {
                        array.add(timingArray);
                    }
                }
            }

            return array;
        }
    }

    /**
     * Uses the wall-clock time of this call, not the constructor timestamp, and records the same
     * formatted time with the crash manager.
     */
    public void markAnr() {
        this.anrTime = AgentConfig.getInstance().formatTimestamp(System.currentTimeMillis());
        CrashManager.getInstance().recordEvent(NBSErrorEventType.anr, this.anrTime);
    }

    /**
     * Checks a top frame's text against the package prefix or a second decoded prefix.
     */
    private boolean isIgnoredStack(String s) {
        if (s == null) {
            return false;
        } else if (s.startsWith(packagePrefix)) {
            return true;
        } else {
            return s.startsWith(StringDecoder.decode("", ""));
        }
    }

    /**
     * Substring match, so a frame matches if any ignored name appears anywhere in it.
     */
    private boolean isExcludedFrame(String frame) {
        if (frame == null) {
            return false;
        } else {
            for (String className : ignoredClassNames) {
                if (frame.contains(className)) {
                    return true;
                }
            }

            return false;
        }
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    /**
     * Returns an empty builder when depth is 0, the array is null or empty, or offset is past the
     * end. currentLen counts every frame visited, including ones dropped by the prefix filter, so
     * filtered frames still use up depth. Example: depth 100 and 130 frames stops at index 100 and
     * appends the remaining count 30 between two decoded strings, but only if something was
     * already written.
     */
    private StringBuilder buildStackTrace(int stackDepth, StackTraceElement[] stackArr, int offset) {
        StringBuilder builder = new StringBuilder();
        if (stackDepth != 0 && stackArr != null && stackArr.length != 0 && offset < stackArr.length) {
            int currentLen = 0;

            for (int i = offset; i < stackArr.length; ++i) {
                if (currentLen >= stackDepth) {
                    // note how many frames were cut off
                    if (!TextUtils.isEmpty(builder)) {
                        builder.append(StringDecoder.decode("", ""));
                        builder.append(stackArr.length - i);
                        builder.append(StringDecoder.decode("", ""));
                    }
                    break;
                }

                ++currentLen;
                if (!stackArr[i].toString().startsWith(StringDecoder.decode("", ""))) {
                    // Each kept frame gets a decoded prefix and ends with a newline.
                    builder.append(StringDecoder.decode("", "") + stackArr[i] + "\n");
                }
            }

            return builder;
        } else {
            this.logger.log(StringDecoder.decode("", ""));
            return builder;
        }
    }

    public void setThreadStacks(Map<Thread, StackTraceElement[]> threadStacks) {
        this.threadStacks = threadStacks;
    }

    public void setThreadMap(Map threadMap) {
        this.threadMap = threadMap;
    }

    // Groups identical stacks and counts how often each one was sampled.
    public JsonArray buildStackGroups(List<ThreadStackSample> samples, int stackDepth) {
        JsonArray resultData = new JsonArray();

        try {
            if (samples == null) {
                return resultData;
            }

            if (samples.size() == 0) {
                return resultData;
            }

            Map<JsonArray, Integer> stackMap = new HashMap<>();
            JsonArray stack = this.buildStackArray(((ThreadStackSample) samples.get(0)).getStackTrace(), stackDepth);
            JsonObject stackObj;
            if (samples.size() == 1) {
                stackObj = new JsonObject();
                stackObj.add(StringDecoder.decode("", ""), new JsonPrimitive(1));
                stackObj.add(StringDecoder.decode("", ""), stack);
                resultData.add(stackObj);
                return resultData;
            }

            stackMap.put(stack, Integer.valueOf(1));

            for (int i = 1; i < samples.size(); ++i) {
                stack = this.buildStackArray(((ThreadStackSample) samples.get(i)).getStackTrace(), stackDepth);
                if (stackMap.containsKey(stack)) {
                    stackMap.put(stack, Integer.valueOf((Integer) stackMap.get(stack) + 1));
                } else {
                    stackMap.put(stack, Integer.valueOf(1));
                }
            }

            for (JsonArray groupStack : stackMap.keySet()) {
                stackObj = new JsonObject();
                stackObj.add(StringDecoder.decode("", ""), new JsonPrimitive((Integer) stackMap.get(groupStack)));
                stackObj.add(StringDecoder.decode("", ""), groupStack);
                resultData.add(stackObj);
            }
        } catch (Throwable ignored) {
        }

        return resultData;
    }

    /**
     * Frames are added in reverse array order, starting from the last element. size starts at 1
     * and is raised before each add, so after k frames it is k + 1; the decoded marker is appended
     * as soon as stackDepth frames are in. Example: depth 3 adds three frames, then the marker.
     * With depth 0 or 1 one frame is added before the marker. Null or empty input gives an empty
     * array.
     */
    public JsonArray buildStackArray(StackTraceElement[] elements, int stackDepth) {
        JsonArray stackArray = new JsonArray();
        if (elements != null && elements.length != 0) {
            int size = 1;

            // walk the frames from the bottom of the stack upwards
            for (int i = elements.length - 1; i >= 0; --i) {
                ++size;
                StackTraceElement stack = elements[i];
                stackArray.add(new JsonPrimitive(stack.toString()));
                if (size > stackDepth) {
                    stackArray.add(new JsonPrimitive(StringDecoder.decode("", "")));
                    break;
                }
            }

            return stackArray;
        } else {
            return stackArray;
        }
    }

    /**
     * The raw millisecond timestamp as decimal text.
     */
    public String getTimestampText() {
        return "" + this.timestamp;
    }
}
