/*
 * Wraps one plugin task so it can be harvested, taking the task's own JSON and adding the app id,
 * app version, channel id and task data version to it.
 */
package com.networkbench.agent.impl.data.report;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.type.HarvestableObject;
import com.networkbench.agent.impl.plugin.BasePluginTask;
import com.networkbench.agent.impl.util.AgentConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import newly.JetSelf;

public class PluginReport extends HarvestableObject {
   public BasePluginTask plugin;


    public PluginReport(BasePluginTask plugin){
        this.plugin = plugin;
    }

    @Override
    public JsonObject asJsonObject() {
        JsonObject obj = plugin.asJsonObject();
        // When the plugin returns null, null is passed on with no fields added. appId and
        // channelId come from the task's ConfigItem, which defaults both to empty strings.
        if(obj!=null){
            obj.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(plugin.config.appId));
            obj.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(AgentConfig.getInstance().getAppVersion()));
            obj.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(plugin.config.channelId));
            obj.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(NBSAgent.getTaskDataVersion()));
        }
        return obj;
    }

}
