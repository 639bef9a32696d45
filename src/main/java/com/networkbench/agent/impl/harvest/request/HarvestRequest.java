/*
 * Base class for every request type. Subclasses set a path in their constructor and implement
 * buildQuery, usually by passing a query to buildUrl, which puts the base URL and, unless the
 * query starts with a given prefix, a scheme string chosen by the SSL flag in front of it. The
 * hooks prepareConnection, applyCookie, recordElapsed and parseResponse either do nothing or pass
 * their argument back here. applyCookie reads ConfigHarvestRequest's static cookie.
 */
package com.networkbench.agent.impl.harvest.request;

import com.networkbench.agent.impl.harvest.HarvestResponse;
import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.logging.StringUtils;

import java.net.HttpURLConnection;

import newly.JetSelf;

public abstract class HarvestRequest {

    public final Logger2 logger = LoggerFactory.getLogger();

    public String baseUrl;
    private boolean useHttps;
    private String path;

    public HarvestRequest(String baseUrl, boolean useSsl) {
        this.baseUrl = baseUrl;
        this.useHttps = useSsl;
    }

    private String removeDoubleSlashPrefix(String url) {
        // When the value starts with the prefix its first two characters are dropped once; any
        // other string is returned as it is.
        if (url.startsWith(JetSelf.ventrodorsal("", "")))
            return url.substring(2);
        return url;
    }

    public abstract String buildQuery();

    public void recordElapsed(long startTime) {
    }

    public String buildUrl(String query) {
        // A query that already starts with this prefix is appended straight to baseUrl; any other
        // query gets one of two scheme strings, chosen by useHttps, placed before baseUrl.
        if (query.startsWith(JetSelf.ventrodorsal("", ""))) {
            return baseUrl + query;
        }
        return (useHttps ? JetSelf.ventrodorsal("", "") : JetSelf.ventrodorsal("", "")) + baseUrl + query;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return this.path;
    }

    public void prepareConnection(HttpURLConnection conn) {
    }

    public HttpURLConnection applyCookie(HttpURLConnection conn) {
        // Nothing is set when cookies are disabled in AgentConfig or the shared cookie is null or
        // empty, and the same connection object is returned in every case.
        if (AgentConfig.getInstance().cookieEnabled) {
            logger.debug(JetSelf.ventrodorsal("", ""));
            if (!StringUtils.isEmpty(ConfigHarvestRequest.cookie)) {
                String cookie = removeDoubleSlashPrefix(ConfigHarvestRequest.cookie);
                logger.debug(JetSelf.ventrodorsal("", ""));
                conn.setRequestProperty(JetSelf.ventrodorsal("", ""), cookie);
            }
        }
        return conn;
    }

    public HarvestResponse parseResponse(String urlConn, HarvestResponse agentConnection) {
        return agentConnection;
    }

}
