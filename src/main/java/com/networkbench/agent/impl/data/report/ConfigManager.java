/*
 * Keeps one process-wide set of task entries keyed by id, plus the run interval, both rebuilt from
 * a JSON config. loadConfig first prunes dead entries and reads the interval with a fallback of 60
 * seconds. It then clears the map and refills it by parsing each array element into a ConfigItem,
 * with addItem keeping the first entry for each non-empty id. getSortedItems and resetPending work
 * on the same map, which is a ConcurrentHashMap so it can be iterated while other threads change
 * it.
 */
package com.networkbench.agent.impl.data.report;

import android.text.TextUtils;

import com.networkbench.agent.impl.util.AgentConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import newly.JetSelf;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigManager {
    /**
     * Seconds between runs. It defaults to 60 and is forced back to 60 when the config value is
     * missing, unreadable or not positive.
     */
    public int intervalSeconds = 60;

    public Map<String, ConfigItem> items =new ConcurrentHashMap<String,ConfigItem>();


    public static ConfigManager getInstance(){
        return ConfigManager.Holder.instance;
    }

    private ConfigManager(){}

    /**
     * Holder idiom: the instance is built once, on the first getInstance call, under the JVM's
     * class-initialisation lock.
     */
    public static class Holder{
        public static final ConfigManager instance = new ConfigManager();

        private Holder(){}
    }

    /**
     * Never throws. Each failure is logged and the same instance is returned, so calls can be
     * chained. A config without the task array leaves the existing entries in place.
     */
    public ConfigManager loadConfig(JSONObject config){
        try {

            // 加载前先处理之前的任务
            removeInvalidItems();


            //加载执行间隔
            try {
                this.intervalSeconds = config.getInt(JetSelf.ventrodorsal("", ""));
                AgentConfig.log.debug(JetSelf.ventrodorsal("", "")+intervalSeconds);
                // Example: a value of 0 or -5 becomes 60, while 30 stays 30.
                if(intervalSeconds<=0){
                    intervalSeconds = 60;
                }
            } catch (Throwable e) {
                intervalSeconds = 60;
            }

            //加载任务
            try {
                JSONArray arr = config.getJSONArray(JetSelf.ventrodorsal("", ""));
                if(arr!=null){
                    // The map is cleared only after the array was read, so old entries survive
                    // when the key is missing.
                    items.clear();
                    for (int i = 0; i < arr.length(); i++) {
                        // A non-object element throws ClassCastException, which ends the loop;
                        // items added before it stay in the map.
                        JSONObject  obj = (JSONObject)arr.get(i);
                        ConfigItem item = new ConfigItem();
                        if(item.parse(obj)){
                            addItem(item);
                        }
                    }
                }
            } catch (Throwable e) {
                AgentConfig.log.debugWithThrowable(JetSelf.ventrodorsal("", ""), e);
            }

            return this;
        } catch (Throwable e) {
            AgentConfig.log.debugWithThrowable(JetSelf.ventrodorsal("", ""), e);
            return this;
        }
    }

    /**
     * Collects keys first and removes them afterwards. It drops null values and entries that are
     * disabled yet still marked running.
     */
    private void removeInvalidItems() {
        List<String> keys = new ArrayList<String>();
        for (Map.Entry<String, ConfigItem> entry : items.entrySet()) {
            ConfigItem item = entry.getValue();
            if(item==null){
                keys.add(entry.getKey());
            }else{

                // 未启用且已在运行的任务要删除
                if(!item.isEnabled()&&item.isRunning()){
                    keys.add(entry.getKey());
                }
            }
        }
        for (String key : keys) {
            items.remove(key);
        }
    }

    /**
     * Skips items with a null or empty id. When ids repeat, the item added first is kept.
     */
    private void addItem(ConfigItem item) {
        if(TextUtils.isEmpty(item.id)){
            return;
        }
        if(items.containsKey(item.id)){
            return;
        }
        items.put(item.id, item);
    }

    public boolean isEmpty(){
        return items.isEmpty();
    }


    /**
     * Sorts a copy of the values and leaves the map untouched. Ids containing the looked-up marker
     * sort first. When neither id contains it, ids compare as integers, so "3" comes before "12"
     * although text order would put "12" first. A non-numeric id makes Integer.valueOf throw; the
     * error is logged and the pair counts as equal.
     */
    public List<ConfigItem> getSortedItems() {
        ArrayList<ConfigItem> list = new ArrayList<ConfigItem>(items.values());
        Collections.sort(list, new Comparator<ConfigItem>() {

            @Override
            public int compare(ConfigItem lhs, ConfigItem rhs) {
                try {
                    boolean contains = lhs.id.contains(JetSelf.ventrodorsal("", ""));
                    boolean rhsContains = rhs.id.contains(JetSelf.ventrodorsal("", ""));
                    int flag = contains == rhsContains ? 0 : (contains ? -1 : 1);
                    if(!contains&&!rhsContains){
                        flag = Integer.valueOf(lhs.id).compareTo(Integer.valueOf(rhs.id));
                    }

                    return flag;
                } catch (Throwable e) {
                    AgentConfig.log.debugWithThrowable(JetSelf.ventrodorsal("", "")
                            +lhs.id+JetSelf.ventrodorsal("", "")+rhs.id, e);
                }
                return 0;
            }
        });
        return list;
    }

    /**
     * Clears the running flag on enabled entries only. Disabled running entries keep it, so
     * removeInvalidItems drops them on the next load.
     */
    public void resetPending() {
        for (Map.Entry<String, ConfigItem> entry : items.entrySet()) {
            ConfigItem item = entry.getValue();
            if(item!=null&&item.isRunning()&& item.isEnabled()){
                item.setRunning(false);
            }
        }
    }

    public void clear() {
        items.clear();
    }


}
