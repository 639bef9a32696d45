/*
 * Request for its own fixed path using the versioned HTTP data query; the reply becomes the result
 * message and is then parsed by HarvestResponse.
 */
package com.networkbench.agent.impl.harvest.request;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.HarvestResponse;
import com.networkbench.agent.impl.util.AgentConfig;

import newly.JetSelf;

public class HttpDataSimpleRequest extends HarvestRequest
{

    public HttpDataSimpleRequest(String url, boolean verify) {
        super(url, verify);
        setPath(JetSelf.ventrodorsal("", ""));
    }

    @Override
    public String buildQuery() {
        return buildUrl(JetSelf.ventrodorsal("", "") + NBSAgent.getHttpDataVersion() + JetSelf.ventrodorsal("", "") + AgentConfig.getInstance().getUrlParam());
    }

    @Override
    public HarvestResponse parseResponse(String responseBody, HarvestResponse ret) {
        ret.setResultMessage(responseBody);
        // If parseResult throws, the exception is ignored and super.parseResponse still receives
        // ret with the body already set as its message.
        try {
            ret.parseResult(responseBody);
        } catch (Exception e) {

        }
        return super.parseResponse(responseBody, ret);
    }
}
