/*
 * Fetches the agent configuration and applies the JSON reply. parseResponse passes the body to
 * handleResponseBody, which parses it with Gson into a map and branches on its status: on success
 * the raw body is saved through stripPrefix and the map goes to the shared HarvestConfig via
 * handleSuccess; on error, code and message are copied onto ret. prepareConnection separately
 * feeds a header value, when present, to HarvestConfig as the server time.
 */
package com.networkbench.agent.impl.harvest.request;

import com.networkbench.agent.impl.harvest.HarvestResponse;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.KeyValueStore;
import com.networkbench.agent.impl.logging.StringUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.net.HttpURLConnection;
import java.util.Map;

import newly.JetSelf;

public class ConfigRequest extends HarvestRequest {

    private static final String headerName = JetSelf.ventrodorsal("", "");

    public ConfigRequest(String url, boolean verify) {
        super(url, verify);
        setPath(JetSelf.ventrodorsal("", ""));
    }

    /**
     * Gson parses JSON numbers as Double, hence the cast and the intValue truncation; an error
     * entry that is not a map sets only the status.
     */
    private void parseErrorResponse(HarvestResponse ret, Map<String, Object> map) {
        ret.setStatus(JetSelf.ventrodorsal("", ""));
        Object errorEntity = map.get(JetSelf.ventrodorsal("", ""));
        if (errorEntity instanceof Map) {
            Map<String, Object> error = (Map<String, Object>) map.get(JetSelf.ventrodorsal("", ""));
            int errorCode = ((Double) error.get(JetSelf.ventrodorsal("", ""))).intValue();
            ret.setErrorCode(errorCode);
            ret.setResultMessage(error.get(JetSelf.ventrodorsal("", "")).toString());
        }
    }

    /**
     * Saves the full body in a KeyValueStore on the agent's context; empty bodies are skipped.
     */
    private void stripPrefix(String str) {
        if (!StringUtils.isEmpty(str)) {
            KeyValueStore mapUtils = new KeyValueStore(AgentConfig.getInstance().getContext());
            mapUtils.put(JetSelf.ventrodorsal("", ""), str);
        }

    }

    @Override
    public String buildQuery() {
        return buildUrl(JetSelf.ventrodorsal("", ""));
    }

    @Override
    public HarvestResponse parseResponse(String responseBody, HarvestResponse ret) {
        // Malformed JSON or wrongly typed values throw inside; the error is logged and ret is
        // returned with whatever was set before.
        try {
            handleResponseBody(ret, responseBody);
        } catch (Exception e) {
            logger.debug(JetSelf.ventrodorsal("", ""), e);
        }
        return ret;
    }

    private void handleResponseBody(HarvestResponse ret, String responseBody) {

        ret.setResponseBody(responseBody);
        logger.debug(JetSelf.ventrodorsal("", "") + responseBody);
        Gson gson = new GsonBuilder().create();
        Map<String, Object> map = gson.fromJson(responseBody, new TypeToken<Map<String, Object>>() {
        }.getType());

        // Gson yields null for an empty body; that and an empty object leave ret holding only the
        // raw body.
        if (map == null || map.size() == 0) {
            logger.debug(JetSelf.ventrodorsal("", ""));
            return;
        }

        // A non-string status throws ClassCastException, which parseResponse catches.
        String status = (String) map.get(JetSelf.ventrodorsal("", ""));

        if (JetSelf.ventrodorsal("", "").equals(status)) {
            stripPrefix(responseBody);
            handleSuccess(ret, map);
        } else if (JetSelf.ventrodorsal("", "").equals(status)) {
            parseErrorResponse(ret, map);
        }
    }

    @Override
    public void prepareConnection(HttpURLConnection conn) {
        // 获取服务器时间
        String serTime = headerName;
        if (null != conn.getHeaderField(serTime)) {
            HarvestConfig.getInstance().setServerTime(conn.getHeaderField(serTime)); // 获取服务器时间
        }
    }

    private void handleSuccess(HarvestResponse ret, Map<String, Object> map) {
        ret.setStatus(JetSelf.ventrodorsal("", ""));
        logger.debug(JetSelf.ventrodorsal("", "")+map.get(JetSelf.ventrodorsal("", "")));
        // An absent message key gives an empty message, not null.
        ret.setResultMessage(map.containsKey(JetSelf.ventrodorsal("", ""))? map.get(JetSelf.ventrodorsal("", "")).toString():"");
        updateConfig(map);
    }

    private void updateConfig(Map<String, Object> map) {
        HarvestConfig.getInstance().updateConfig(map);
    }
}
