/*
 * Request whose query joins fixed text, the agent's HTTP data version and AgentConfig's URL
 * parameters. parseResponse stores and logs the raw body, lets HarvestResponse parse it, then
 * defers to the superclass; parse errors are logged and do not stop that last step.
 */
package com.networkbench.agent.impl.harvest.request;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.HarvestResponse;
import com.networkbench.agent.impl.util.AgentConfig;

import newly.JetSelf;

public class HttpDataBodyRequest extends HarvestRequest {

    public HttpDataBodyRequest(String url, boolean verify) {
        super(url, verify);
        setPath(JetSelf.ventrodorsal("", ""));
    }

    @Override
    public String buildQuery() {
        return buildUrl(JetSelf.ventrodorsal("", "") + NBSAgent.getHttpDataVersion() + JetSelf.ventrodorsal("", "") + AgentConfig.getInstance().getUrlParam());
    }

    @Override
    public HarvestResponse parseResponse(String responseBody, HarvestResponse ret) {
        // The body is stored first so it stays on ret even if parsing fails.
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
