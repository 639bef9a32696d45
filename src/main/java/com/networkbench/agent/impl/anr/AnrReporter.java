/*
 * A lazily created singleton that stores ANR records and uploads them. report notifies the
 * anomalous callback, then persists the record as JSON under its timestamp text and marks it in
 * ThreadDumpCollector. It then either hands the record to an AnrPlugin or queues it in the harvest
 * data. send and flushStored wrap records with buildPayload and run either an HTTP harvest task or
 * a socket task on one single-thread executor, chosen by HarvestConnection.isSoDisable.
 * flushStored resends stored records, guarded by a static flag, and uploaded tells the store a
 * record went out with a harvest.
 */
package com.networkbench.agent.impl.anr;

import android.content.Context;
import android.text.TextUtils;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.crash.SocketCrashSendTask;
import com.networkbench.agent.impl.crash.ThreadDumpCollector;
import com.networkbench.agent.impl.crash.anomalous.AnomalousCallBackControl;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.HarvestConnection;
import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.networkbench.agent.impl.mode.SendMode;
import com.networkbench.agent.impl.plugin.action.AnrPlugin;
import com.networkbench.agent.impl.plugin.action.PluginHost;
import com.networkbench.agent.impl.plugin.action.PluginRegistry;
import com.networkbench.agent.impl.socket.ReportType;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.Base64Codec;
import com.networkbench.agent.impl.util.ContentTypeUtil;
import com.networkbench.agent.impl.util.UploadConstants;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import newly.JetSelf;

public class AnrReporter {

    private static final String tag = JetSelf.ventrodorsal("", "");

    private static final Logger2 log = LoggerFactory.getLogger();

    private static AnrReporter instance;
    /**
     * Maps a record's timestamp text to a holder whose two keys replace the record's process and
     * session names in send. This class only reads the map.
     */
    public ConcurrentHashMap<String, ConstantsHolder> pendingReports = new ConcurrentHashMap<>();

    /**
     * Created only when a Context is available; flushStored returns before using it when context
     * is null.
     */
    private com.networkbench.agent.impl.crash.CrashDataStore reportStore;
    /**
     * A single worker thread, so queued send tasks run one at a time in submission order.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final AtomicBoolean resending = new AtomicBoolean(false);


    private Context context;


    private AnrReporter(Context context) {
        if (context != null) {
            reportStore = new com.networkbench.agent.impl.crash.LocalCrashDataStore(context, JetSelf.ventrodorsal("", ""));
        }
        this.context = context;
    }

    /**
     * Built on the first call from the Context held by AgentConfig; every later call returns that
     * same object.
     */
    public static AnrReporter getInstance() {
        if (instance == null) {
            instance = new AnrReporter(AgentConfig.getInstance().getContext());
        }
        return instance;
    }

    private void persist(AnrData st) {
        // The key is the timestamp text, the same value that send hands to the send tasks and that
        // uploaded passes to onUploaded.
        reportStore.save(st.getTimestampText(), st.asJson().toString());
    }

    private void restorePending(AnrData info) {
        // On a hit, the record's names are overwritten and anrType is set to 2 before
        // serialization; otherwise the record is sent unchanged.
        ConstantsHolder holder = pendingReports.get(info.getTimestampText());

        if (holder != null) {
            info.processName = holder.primaryKey;
            info.sessionName = holder.secondaryKey;
            info.anrType = 2;
        }
    }

    public void send(AnrData info, boolean isNewThread) {
        restorePending(info);

        // buildPayload parses the record's JSON array string back, so text that is not a JSON
        // array fails there.
        JsonObject payload = buildPayload(info.asJsonArray().toString(), AgentConfig.getInstance().getEntryPoint());
        if (HarvestConnection.isSoDisable()) {
            try {
                execute(new HarvestSendTask(payload.toString(),
                        reportStore,
                        info.getTimestampText(),
                        UploadConstants.DEFAULT_TARGET,
                        SendMode.REPORT,
                        ""), isNewThread);
            } catch (Exception e) {
                log.logException(JetSelf.ventrodorsal("", ""), e);
            }
        } else {
            // The socket path takes the JsonObject itself rather than its string, together with
            // the ANR report type code.
            execute(new SocketCrashSendTask(payload,
                    reportStore, info.getTimestampText(),
                    ReportType.ANR.getCode(), AgentConfig.getInstance().getSocketConfig()), isNewThread);
        }
    }

    public void report(AnrData info, boolean atOnce) {
        AnomalousCallBackControl.getInstance().answerAnomalousCallBack(2, info.getCurrentStacks(), getInfoArray(info), "");
        persist(info);
        log.info(JetSelf.ventrodorsal("", ""));

        // flushStored treats store keys as Base64 text and checks them with isRecorded, so
        // recording the encoded timestamp here lets it recognise this record.
        ThreadDumpCollector.record(Base64Codec.encode(info.getTimestampText()));

        // With a WebView plugin present, AnrPlugin receives the record and the atOnce flag.
        // Otherwise the record waits in blockInfos for the next harvest.
        if (PluginRegistry.hasWebView) {
            PluginHost anrPlugin = new AnrPlugin(info, atOnce);
            PluginRegistry.runTasks(anrPlugin);
            anrPlugin.start();
        } else {
            Harvest.getInstance().getHarvestData().blockInfos.add(info);
        }
    }

    // An ANR that went up with a harvest is not sent again from the store.
    public void uploaded(AnrData info) {
        if (reportStore != null) {
            reportStore.onUploaded(info.getTimestampText());
        }
    }

    private void execute(Runnable task, boolean newThreadPool) {
        if (newThreadPool) {
            executor.execute(task);
        } else {
            executor.execute(task);//ExecutorService
        }
    }

    /**
     * Reports through the static instance with atOnce false. It does nothing when ANR collection
     * is disabled, and exceptions are logged rather than rethrown.
     */
    public void reportAnr(AnrData anrData) {
        try {
            if (!Harvest.isAnr_enabled()) {
                return;
            }
            instance.report(anrData, false);
        } catch (Exception e) {
            log.logException(JetSelf.ventrodorsal("", ""), e);
        }
    }

    public void flushStored() {
        try {
            if(context == null){
                log.info(JetSelf.ventrodorsal("", ""));
                return;
            }
            if(!Harvest.isAnr_enabled()) {
                log.error(JetSelf.ventrodorsal("", "") + Harvest.isAnr_enabled() + JetSelf.ventrodorsal("", ""));
                return;
            }
            // Clearing happens before the flag check below, so it can occur on any call that gets
            // this far.
            if(AgentConfig.getInstance().shouldClearStoredData()){
                log.debug(JetSelf.ventrodorsal("", ""));
                reportStore.clear();
            }

            // Only the first call to reach this point sets the flag and continues. This class
            // never clears the flag, so later calls return here.
            if (!resending.compareAndSet(false, true)) {
                resending.set(true);
                return;
            }


            // Both keys and values are Base64 text: values decode to the JSON array string, and
            // keys decode to the timestamp text used by the send tasks.
            Map<String, String> reportsMap = reportStore.getAll();

            if (reportsMap == null) {
                return;
            }

            log.info(JetSelf.ventrodorsal("", "") + reportsMap.size());

            int i = 0;
            for (Map.Entry<String, String> entry : reportsMap.entrySet()) {

                // A key that is already recorded ends the whole pass, so entries after it in the
                // map's iteration order are not sent in this call.
                if (ThreadDumpCollector.isRecorded(entry.getKey())) {
                    log.info(JetSelf.ventrodorsal("", "") + entry.getKey());
                    return;
                }
                String anrTrace = Base64Codec.decode(entry.getValue());
                if (anrTrace != null) {

                    JsonObject payload;
                    try {
                        payload = buildPayload(anrTrace, AgentConfig.getInstance().getEntryPoint());
                    } catch (JsonParseException jsonException) {
                        log.error(JetSelf.ventrodorsal("", ""));
                        reportStore.remove(entry.getKey());
                        continue;
                    }

                    if (HarvestConnection.isSoDisable()) {
                        Runnable runnable = new HarvestSendTask(payload.toString(),
                                reportStore,
                                Base64Codec.decode(entry.getKey()),
                                UploadConstants.DEFAULT_TARGET,
                                SendMode.REPORT,
                                "");
                        executor.execute(runnable);
                    } else {
                        SocketCrashSendTask sendSocketCrashTask = new SocketCrashSendTask(payload,
                                reportStore, Base64Codec.decode(entry.getKey()),
                                ReportType.ANR.getCode(), AgentConfig.getInstance().getSocketConfig());
                        executor.execute(sendSocketCrashTask);
                    }

                    // Marking the key after queuing means later isRecorded checks see this entry
                    // as handled.
                    ThreadDumpCollector.record(entry.getKey());
                    // i counts entries queued, not sends that completed.
                    log.info(JetSelf.ventrodorsal("", "") + (++i));
                }
            }
        } catch (Exception e) {
            log.logException(JetSelf.ventrodorsal("", ""), e);
        }
    }

    /**
     * Nests the parsed array one level deeper under a single key, so the trace [1,2] becomes
     * [[1,2]]. The agent version and device and application info are added only when entryPoint is
     * empty, in the HTTP form or the socket form according to isSoDisable. A null trace throws
     * IllegalArgumentException, and malformed JSON throws from the parser.
     */
    public JsonObject buildPayload(String anrTrace, String entryPoint) throws JsonParseException {

        if (anrTrace == null) {
            throw new IllegalArgumentException(JetSelf.ventrodorsal("", ""));
        }

        JsonObject object = new JsonObject();
        JsonParser parser = new JsonParser();

        JsonArray anrArray = parser.parse(anrTrace).getAsJsonArray();
        JsonArray anrDataArray = new JsonArray();

        anrDataArray.add(anrArray);

        object.add(JetSelf.ventrodorsal("", ""), anrDataArray);

        if (TextUtils.isEmpty(entryPoint)) {
            if (HarvestConnection.isSoDisable()) {
                object.addProperty(JetSelf.ventrodorsal("", ""), NBSAgent.getImpl().getAgentVersion());
                object.add(JetSelf.ventrodorsal("", ""), NBSAgent.getDeviceInformation().asJsonArray());
                object.add(JetSelf.ventrodorsal("", ""), NBSAgent.getApplicationInformation().asJsonArray());
            } else {
                object.addProperty(JetSelf.ventrodorsal("", ""), NBSAgent.getImpl().getAgentVersion());
                object.add(JetSelf.ventrodorsal("", ""), NBSAgent.getDeviceInformation().asSocketJsonArray());
                object.add(JetSelf.ventrodorsal("", ""), NBSAgent.getApplicationInformation().asSocketJsonArray());
            }
        }
        return object;
    }

    /**
     * Reads the first element of the first inner array under a fixed key. For an object whose
     * value there is [["a","b"]], it returns "a". A missing key or an empty array throws.
     */
    private String parseFirstString(String jsonToParse) {
        JsonParser parser = new JsonParser();
        JsonObject anrObject = parser.parse(jsonToParse).getAsJsonObject();
        return anrObject.get(JetSelf.ventrodorsal("", "")).getAsJsonArray().get(0).getAsJsonArray().get(0).getAsString();
    }

    /**
     * Converts the record's thread stacks into the JSON array that report passes to the anomalous
     * callback.
     */
    private JsonArray getInfoArray(AnrData anrData) {
        return ContentTypeUtil.toJsonArray(anrData.threadStacks);
    }

}
