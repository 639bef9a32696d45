/*
 * A request with a fixed query that sends no cookie: applyCookie returns the connection untouched.
 * parseResponse stores the raw body as the result message, then lets HarvestResponse.parseResult
 * read it.
 */
package com.networkbench.agent.impl.harvest.request;

import com.networkbench.agent.impl.harvest.HarvestResponse;

import java.net.HttpURLConnection;

import newly.JetSelf;

public class ParseResultRequest extends HarvestRequest {
    public ParseResultRequest(String baseUrl, boolean useSsl) {
        super(baseUrl, useSsl);
        
        setPath(JetSelf.ventrodorsal("", ""));
    }

    @Override
    public String buildQuery() {
        return buildUrl(JetSelf.ventrodorsal("", ""));
    }

    @Override
    public HttpURLConnection applyCookie(HttpURLConnection conn) {
        return conn;
    }

    @Override
    public HarvestResponse parseResponse(String urlConn, HarvestResponse agentConnection) {
        // The raw body stays as the message even when parseResult then fails; that failure is only
        // logged as a warning.
        agentConnection.setResultMessage(urlConn);
        try {
            agentConnection.parseResult(urlConn);
        } catch (Throwable e) {
            logger.warn(JetSelf.ventrodorsal("", ""), e);
        }
        return super.parseResponse(urlConn, agentConnection);
    }

}
