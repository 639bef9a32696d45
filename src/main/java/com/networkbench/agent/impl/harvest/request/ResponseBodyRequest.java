/*
 * Builds its query from a fixed prefix, NBSAgent's HTTP data version, a separator and
 * AgentConfig's URL parameter, then passes it to buildUrl. parseResponse stores the raw reply,
 * then lets HarvestResponse.parseResult read it.
 */
package com.networkbench.agent.impl.harvest.request;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.HarvestResponse;
import com.networkbench.agent.impl.util.AgentConfig;

import newly.JetSelf;

public class ResponseBodyRequest extends HarvestRequest {

    public ResponseBodyRequest(String baseUrl, boolean useSsl) {
        super(baseUrl, useSsl);
        setPath(JetSelf.ventrodorsal("", ""));
    }

    @Override
    public String buildQuery() {
        return buildUrl(JetSelf.ventrodorsal("", "") + NBSAgent.getHttpDataVersion() +
                JetSelf.ventrodorsal("", "") + AgentConfig.getInstance().getUrlParam());
    }

    @Override
    public HarvestResponse parseResponse(String urlConn, HarvestResponse agentConnection) {
        // The body is stored first and kept if parseResult throws; an Exception from parsing is
        // swallowed without a log.
        agentConnection.setResponseBody(urlConn);
        try {
            agentConnection.parseResult(urlConn);
        } catch (Exception e) {
        }
        return super.parseResponse(urlConn, agentConnection);
    }
}
