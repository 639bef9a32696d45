/*
 * Formats its URL with MessageFormat from buildUrl's result, NBSAgent's HTTP data version and
 * AgentConfig's URL parameter, always passing all three. Its constructor sets no path, so getPath
 * returns null.
 */
package com.networkbench.agent.impl.harvest.request;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.HarvestResponse;
import com.networkbench.agent.impl.util.AgentConfig;

import java.text.MessageFormat;

import newly.JetSelf;

public class PlainFormatRequest extends HarvestRequest {
    @Override
    public String buildQuery() {
        return  MessageFormat.format(JetSelf.ventrodorsal("", ""), buildUrl(JetSelf.ventrodorsal("", "")), NBSAgent.getHttpDataVersion(),AgentConfig.getInstance().getUrlParam());
    }

    @Override
    public HarvestResponse parseResponse(String urlConn, HarvestResponse agentConnection) {
        // The body is stored before parsing, so it survives a failed parse. Only Exception is
        // caught, so an Error from parseResult propagates; on failure the log line includes the
        // whole body.
        agentConnection.setResponseBody(urlConn);
        try {
            agentConnection.parseResult(urlConn);
        } catch (Exception e) {
            logger.error(JetSelf.ventrodorsal( "", "")+ urlConn);
        }

        return super.parseResponse(urlConn, agentConnection);
    }

    public PlainFormatRequest(String baseUrl, boolean useSsl) {
        super(baseUrl, useSsl);
        
    }
}
