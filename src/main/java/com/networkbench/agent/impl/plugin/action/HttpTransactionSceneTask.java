/*
 * Collects plugin results for one HTTP transaction and hands the transaction to Harvest. The
 * constructor stores the request and response header params and the URL's host and port as host
 * parameters through putParam. When onAllFinished runs, the JSON of each finished task whose
 * config is enabled goes into the action data's unknown map under the task's tag, and the action
 * data is then passed to Harvest.addHttpTransactionForScene.
 */
package com.networkbench.agent.impl.plugin.action;

import com.networkbench.agent.impl.harvest.ActionData;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.logging.AgentLog;
import com.networkbench.agent.impl.plugin.BasePluginTask;
import com.networkbench.agent.impl.plugin.PluginConfig;
import com.networkbench.agent.impl.util.ContentTypeUtil;

import newly.StringDecoder;

public class HttpTransactionSceneTask extends PluginHost {
    private ActionData actionData;

    public HttpTransactionSceneTask(ActionData actionData) {
        super(PluginConfig.a);
        this.actionData = actionData;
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
                // A null action data or a null unknown map only skips storing the JSON; the action
                // data is still passed to Harvest below, even when no task finished.
                if (this.actionData != null && this.actionData.getUnknown() != null) {
                    this.actionData.getUnknown().put(task.config.tag, PluginJsonBuilder.buildJson(task));
                }
            }
        }
        Harvest.addHttpTransactionForScene(this.actionData);
    }
}
