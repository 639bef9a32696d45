/*
 * Fetches extension configuration and loads it into the HarvestResponse. buildQuery joins a fixed
 * prefix, NBSAgent's task data version, a separator and AgentConfig's URL parameter, then passes
 * the result to buildUrl. parseResponse hands the body to parseExtension, which reads it as JSON
 * and branches on a status field. On the success value the nested object goes to
 * ConfigManager.loadConfig and the result becomes the response's extension config; on the error
 * value the code and message are copied in.
 */
package com.networkbench.agent.impl.harvest.request;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.data.report.ConfigManager;
import com.networkbench.agent.impl.harvest.HarvestResponse;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.logging.StringUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import newly.JetSelf;

import org.json.JSONObject;

public class ExtensionConfigRequest extends HarvestRequest {

    public ExtensionConfigRequest(String baseUrl, boolean useSsl) {
        super(baseUrl, useSsl);
        setPath(JetSelf.ventrodorsal("", ""));
    }

    /**
     * Each step has its own try, so a failure stops the parse at that step: bad JSON and a failing
     * branch are logged as warnings, while a missing status or a failing loadConfig return with no
     * log.
     */
    private void parseExtension(String urlConn, HarvestResponse agentConnection) {
        if (agentConnection != null) {
            if (StringUtils.isEmpty(urlConn))
                return;
            agentConnection.setResponseBody(urlConn);
            // Locks on this request object, so two parses on the same instance cannot interleave
            // their writes to a response.
            synchronized (this) {
                JSONObject responseBodyObj;
                try {
                    responseBodyObj = new JSONObject(urlConn);
                } catch (Throwable e) {
                    logger.warn(JetSelf.ventrodorsal("", ""), e);
                    return;
                }
                String status;
                try {
                    status = responseBodyObj.getString(JetSelf.ventrodorsal("", ""));
                } catch (Throwable e) {
                    return;
                }

                JSONObject jsonObject;
                try {
                    // A status other than the two known values returns without touching the
                    // response further; only the success branch falls through to loadConfig.
                    if (status.equals(JetSelf.ventrodorsal("", ""))) {
                        jsonObject = (JSONObject) responseBodyObj.getJSONObject(JetSelf.ventrodorsal("", ""));
                    } else if (status.equals(JetSelf.ventrodorsal("", ""))) {
                        Gson g = new GsonBuilder().create();
                        // Gson turns JSON numbers into Double, hence the cast and intValue below,
                        // e.g. 7.0 becomes 7.
                        Map<String, Object> result = g.fromJson(urlConn, new TypeToken<Map<String, Object>>() {
                        }.getType());
                        agentConnection.setStatus(JetSelf.ventrodorsal("", ""));
                        // The code and message are copied only when the nested value is an object;
                        // otherwise only the status is set.
                        if (result.get(JetSelf.ventrodorsal("", "")) instanceof Map) {
                            Map errInfo = (Map) result.get(JetSelf.ventrodorsal("", ""));
                            agentConnection.setErrorCode(((Double) errInfo.get(JetSelf.ventrodorsal("", ""))).intValue());
                            agentConnection.setResultMessage(errInfo.get(JetSelf.ventrodorsal("", "")).toString());
                        }
                        logger.debug(agentConnection.toString());
                        return;
                    } else {
                        return;
                    }
                } catch (Throwable e) {
                    logger.warn(JetSelf.ventrodorsal("", ""), e);
                    return;
                }

                try {
                    // Reached only on the success status once the nested object was read;
                    // jsonObject is definitely assigned here because every other branch returns.
                    agentConnection.setExtensionConfig(ConfigManager.getInstance().loadConfig(jsonObject));
                } catch (Throwable e) {
                    return;
                }
            }
        }
    }

    private String buildTaskQuery() {
        return buildUrl(JetSelf.ventrodorsal("", "") + NBSAgent.getTaskDataVersion() +
                JetSelf.ventrodorsal("", "") + AgentConfig.getInstance().getUrlParam());
    }

    @Override
    public String buildQuery() {
        return this.buildTaskQuery();
    }

    @Override
    public HarvestResponse parseResponse(String urlConn, HarvestResponse agentConnection) {
        // parseExtension catches its own failures; this catch prints any throwable that still
        // escapes, and the base parseResponse then returns agentConnection as given.
        try {
            parseExtension(urlConn, agentConnection);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return super.parseResponse(urlConn, agentConnection);
    }
}
