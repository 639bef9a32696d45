/*
 * Holds one task entry parsed from a JSON object: its id, name, path, optional parameters and tag,
 * plus an enabled flag fixed when parsing and a running flag that ConfigManager reads and resets.
 * An entry whose tag is absent is still parsed but marked disabled.
 */
package com.networkbench.agent.impl.data.report;

import java.util.concurrent.atomic.AtomicBoolean;

import newly.JetSelf;

import org.json.JSONObject;

public class ConfigItem {
    public String id;

    public String name;

    public String path;

    //参数,可选
    public JSONObject params;

    public String tag;
    // The app and channel a plugin's report is made for.
    public String appId = "";
    public String channelId = "";


    /**
     * AtomicBoolean so the running flag can be set on one thread and read on another without
     * locking.
     */
    private AtomicBoolean running = new AtomicBoolean(false);

    private boolean enabled = true ;

    public boolean isEnabled(){
        return enabled;
    }

    public void setRunning(boolean running){
        this.running.set(running);
    }

    /**
     * Fills the fields from obj and reports success. optString and optJSONObject return defaults
     * for missing keys, so false comes back only when something throws, for instance when obj is
     * null.
     */
    public boolean parse(JSONObject obj) {
        try {
            this.id = obj.optString(JetSelf.ventrodorsal("", ""));
            this.name = obj.optString(JetSelf.ventrodorsal("", ""));
            this.path = obj.optString(JetSelf.ventrodorsal("", ""));
            this.params = obj.optJSONObject(JetSelf.ventrodorsal("", ""));
            try {
                this.tag = obj.optString(JetSelf.ventrodorsal("", ""), null);
            } catch (Throwable e) {
            }
            // A missing tag disables the entry and turns tag into an empty string so later readers
            // never see null. A present tag instead extends id with a fixed string, which affects
            // how getSortedItems orders the entry.
            if(tag ==null){
                enabled = false;
                tag = "";
            }else{
                id = id+JetSelf.ventrodorsal("", "");
            }
            return true;
        } catch (Throwable e) {
        }
        return false;
    }

    public boolean isRunning() {
        return running.get();
    }

    @Override
    public String toString() {
        return JetSelf.ventrodorsal("", "") + id + "'" +
                JetSelf.ventrodorsal("", "") + name + "'" +
                JetSelf.ventrodorsal("", "") + path + "'" +
                JetSelf.ventrodorsal("", "") + params +
                JetSelf.ventrodorsal("", "") + tag + "'}";
    }
}
