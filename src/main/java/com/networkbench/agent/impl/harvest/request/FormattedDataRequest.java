/*
 * Builds a data URL with MessageFormat and parses replies through HarvestResponse.parseResult. The
 * pattern is filled from buildUrl's result and NBSAgent's HTTP data version, plus AgentConfig's
 * URL parameter when it is not empty. DataVersionRequest extends this class.
 */
package com.networkbench.agent.impl.harvest.request;

import android.text.TextUtils;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.HarvestResponse;
import com.networkbench.agent.impl.util.AgentConfig;

import java.text.MessageFormat;

import newly.JetSelf;

public class FormattedDataRequest extends HarvestRequest {
    public FormattedDataRequest(String baseUrl, boolean useSsl) {
        super(baseUrl, useSsl);
        setPath(JetSelf.ventrodorsal("", ""));
    }

    @Override
    public String buildQuery() {
        // TextUtils.isEmpty is true for both null and "", and in that case only the URL and data
        // version are passed, as {0} and {1}; otherwise the parameter follows as {2}.
        if (TextUtils.isEmpty(AgentConfig.getInstance().getUrlParam()))
            return MessageFormat.format(JetSelf.ventrodorsal("", ""), buildUrl(JetSelf.ventrodorsal("", "")), NBSAgent.getHttpDataVersion());
        else
            return MessageFormat.format(JetSelf.ventrodorsal("", ""), buildUrl(JetSelf.ventrodorsal("", "")), NBSAgent.getHttpDataVersion(), AgentConfig.getInstance().getUrlParam());
    }

    @Override
    public HarvestResponse parseResponse(String urlConn, HarvestResponse agentConnection) {
        try {
            // Parse errors are swallowed, and the base parseResponse returns agentConnection
            // unchanged.
            agentConnection.parseResult(urlConn);
        } catch (Throwable e) {
        }
        return super.parseResponse(urlConn, agentConnection);
    }
}
