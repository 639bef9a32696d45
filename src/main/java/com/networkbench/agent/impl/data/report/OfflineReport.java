/*
 * Collects plugin reports in memory and turns them into one JSON upload, or rebuilds the same
 * shape from report files kept on disk. asJsonObject and getReportJson both emit a fixed field,
 * the device data array and a reports array. asJsonObject fills the reports array from the
 * in-memory list, while getReportJson takes it from cached files decoded by parseFiles. The file
 * store is created lazily, so ensureCache runs before each use of cache.
 */
package com.networkbench.agent.impl.data.report;

import android.content.Context;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.crash.ReportFileStore;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.AgentException;
import com.networkbench.agent.impl.util.Base64Codec;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import newly.JetSelf;

public class OfflineReport extends HarvestableObject {

    /**
     * CopyOnWriteArrayList lets addReport append while toJsonArray iterates a snapshot, without
     * ConcurrentModificationException.
     */
    public final List<HarvestableObject> reports = new CopyOnWriteArrayList<HarvestableObject>();


    private JsonArray toJsonArray() {
        JsonArray arr = new JsonArray();
        for (HarvestableObject object : reports) {
            arr.add(object.asJson());
        }
        return arr;
    }

    /**
     * Throws AgentException when the store lists no files, so getReportJson fails instead of
     * returning an empty reports array.
     */
    private JsonArray loadCachedReports() throws AgentException {
        ensureCache();
        List<String> list= cache.listFiles();
        if(list.size()>0){
            return parseFiles(list);
        }
        throw new AgentException(JetSelf.ventrodorsal("", ""));
    }


    public void addReport(PluginReport report){
        AgentConfig.log.debug(JetSelf.ventrodorsal("", "")+report.asJsonObject().toString());
        reports.add(report);
    }

    @Override
    public synchronized JsonObject asJsonObject() {
        JsonObject json = new JsonObject();
        json.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(JetSelf.ventrodorsal("", "")));
        json.add(JetSelf.ventrodorsal("", ""), NBSAgent.getDeviceData().asJsonArray());

        json.add(JetSelf.ventrodorsal("", ""), toJsonArray());
        AgentLog.logError(JetSelf.ventrodorsal("", "")+json.toString());
        return json;
    }


    private ReportFileStore cache;

    /**
     * Needs AgentConfig to already hold a Context when first called.
     */
    private void ensureCache() {
        if(cache==null){
            Context context = AgentConfig.getInstance().getContext();
            cache = new ReportFileStore(context,JetSelf.ventrodorsal("", ""));
        }
    }

    public void clearReports() {
        reports.clear();
    }

    public int getReportCount(){
        return reports.size();
    }

    public void clearCache(){
        ensureCache();
        cache.clear();
    }

    public JsonObject getReportJson() throws AgentException {
        JsonObject json = new JsonObject();
        json.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(JetSelf.ventrodorsal("", "")));
        json.add(JetSelf.ventrodorsal("", ""), NBSAgent.getDeviceData().asJsonArray());
        json.add(JetSelf.ventrodorsal("", ""), loadCachedReports());
        return json;
    }

    /**
     * Each listed string is decoded with Base64Codec and parsed as a JSON array, and its elements
     * are appended. A string that fails to decode or parse is logged and skipped, so one bad file
     * does not drop the rest. An empty list gives an empty array.
     */
    public JsonArray parseFiles(List<String> list){
        JsonArray array  = new JsonArray();
        for (String filepath : list){
            try {
                String data = Base64Codec.decode(filepath);
                AgentConfig.log.debug(JetSelf.ventrodorsal("", "")+data);
                JsonArray arr = new JsonParser().parse(data).getAsJsonArray();
                array.addAll(arr);
            } catch (Throwable e) {
                AgentConfig.log.debugWithThrowable(JetSelf.ventrodorsal("", ""),e);
            }

        }
        return array;

    }
}
