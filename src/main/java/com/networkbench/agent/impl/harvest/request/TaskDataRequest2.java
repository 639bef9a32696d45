/*
 * Request whose query getTaskDataUrl builds from fixed text, the agent's task data version and
 * AgentConfig's URL parameters. Replies are stored as the response body, logged and parsed by
 * HarvestResponse, with any parse error logged before the superclass handles ret.
 */
package com.networkbench.agent.impl.harvest.request;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.HarvestResponse;
import com.networkbench.agent.impl.util.AgentConfig;

import newly.JetSelf;

public class TaskDataRequest2 extends HarvestRequest
{

    public TaskDataRequest2(String url, boolean verify) {
        super(url, verify);
        setPath(JetSelf.ventrodorsal("", ""));
    }

    private String getTaskDataUrl() {
        return buildUrl(JetSelf.ventrodorsal("", "") + NBSAgent.getTaskDataVersion() + JetSelf.ventrodorsal("", "") + AgentConfig.getInstance().getUrlParam());
    }

    @Override
    public String buildQuery() {
        return getTaskDataUrl();
    }

    @Override
    public HarvestResponse parseResponse(String responseBody, HarvestResponse ret) {
        // Setting the body before parsing keeps it on ret even when parseResult throws.
        ret.setResponseBody(responseBody);
        try {
            logger.debug(JetSelf.ventrodorsal("", "") + responseBody);
            ret.parseResult(responseBody);
        } catch (Exception e) {
            logger.debug(JetSelf.ventrodorsal("", ""), e);
        }
        return super.parseResponse(responseBody, ret);
    }

}
