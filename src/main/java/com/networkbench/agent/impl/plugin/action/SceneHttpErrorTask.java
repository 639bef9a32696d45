/*
 * Collects plugin results for an HTTP error inside a scene and reports both the scene and the
 * transaction. The constructor stores the same four host parameters as the transaction host: the
 * request and response header params, and the host and port taken from the URL. onAllFinished
 * builds one JSON object per finished, enabled task. It writes that same instance into both the
 * action data's unknown map and the scene's plugin data under the task's tag. It then passes the
 * scene to Harvest.addHttpErrorForScene and the action data to Harvest.addHttpTransaction.
 */
package com.networkbench.agent.impl.plugin.action;

import com.networkbench.agent.impl.data.SceneData;
import com.networkbench.agent.impl.harvest.ActionData;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.plugin.BasePluginTask;
import com.networkbench.agent.impl.plugin.PluginConfig;
import com.networkbench.agent.impl.util.ContentTypeUtil;
import com.google.gson.JsonObject;

import newly.StringDecoder;

public class SceneHttpErrorTask extends PluginHost {
    private ActionData actionData;
    private SceneData sceneData;

    public SceneHttpErrorTask(ActionData actionData, SceneData sceneData) {
        super(PluginConfig.b);
        this.actionData = actionData;
        this.sceneData = sceneData;
        putParam(StringDecoder.decode("", ""), actionData.requestHeaderParam);
        putParam(StringDecoder.decode("", ""), actionData.responseHeaderParam);
        putParam(StringDecoder.decode("", ""), ContentTypeUtil.getHost(actionData.getUrl()));
        putParam(StringDecoder.decode("", ""), Integer.valueOf(ContentTypeUtil.getPort(actionData.getUrl())));
    }

    @Override
    public void onAllFinished() {
        AgentLog.logError(StringDecoder.decode("", ""));
        for (BasePluginTask task : this.plugins) {
            if (task.finished && task.config.isEnabled()) {
                JsonObject json = PluginJsonBuilder.buildJson(task);
                if (this.actionData != null && this.actionData.getUnknown() != null) {
                    this.actionData.getUnknown().put(task.config.tag, json);
                }
                // Each target is null-checked on its own, so a missing scene map still lets the
                // action data receive the results.
                if (this.sceneData != null && this.sceneData.getPluginData() != null) {
                    this.sceneData.getPluginData().put(task.config.tag, json);
                }
            }
        }
        // The scene is reported before the transaction; both calls run even when an object or map
        // above was null.
        Harvest.addHttpErrorForScene(sceneData);
        Harvest.addHttpTransaction(this.actionData);
    }


    public SceneData getSceneData() {
        return sceneData;
    }
}
