/*
 * Requests agent configuration and turns the JSON reply into a HarvestResponse. buildQuery appends
 * NBSAgent's HTTP data version to a fixed query and passes it to buildUrl. parseResponseBody
 * branches on a status field in the reply: the success value yields a HarvestConfiguration built
 * from a nested object, and the error value copies an error code and message into the response.
 * The static cookie field is read by HarvestRequest.applyCookie for every request type, and
 * recordElapsed stores the request duration in AgentConfig.
 */
package com.networkbench.agent.impl.harvest.request;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.HarvestConfiguration;
import com.networkbench.agent.impl.harvest.HarvestResponse;
import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.logging.StringUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import newly.JetSelf;

import org.json.JSONObject;

public class ConfigHarvestRequest extends HarvestRequest {
    public static final String tag = JetSelf.ventrodorsal("", "");
    /**
     * Shared by all request types: HarvestRequest.applyCookie sends it as a request header only
     * when AgentConfig.cookieEnabled is set and the value is not empty; nothing in this class
     * writes it.
     */
    public static String cookie = "";
    public static String cookieCache = "";
    /**
     * A separate logger from the inherited logger field; this class logs only through this one.
     */
    private final Logger2 logger2 = LoggerFactory.getLogger();

    public ConfigHarvestRequest(String baseUrl, boolean useSsl) {
        super(baseUrl, useSsl);
        setPath(JetSelf.ventrodorsal("", ""));
    }

    @Override
    public String buildQuery() {
        return buildUrl(JetSelf.ventrodorsal("", "") + NBSAgent.getHttpDataVersion());
    }

    @Override
    public HarvestResponse parseResponse(String urlConn, HarvestResponse agentConnection) {
        // The status code is set to 0 before parsing, so it stays 0 whatever the body holds; the
        // parse only fills the body, configuration or error fields.
        agentConnection.setStatusCode(0);
        parseResponseBody(agentConnection, urlConn);
        return agentConnection;
    }

    @Override
    public void recordElapsed(long startTime) {
        // Wall-clock milliseconds since startTime, e.g. a start of 1000 and a current time of 1250
        // give 250, so startTime must come from System.currentTimeMillis.
        long elapsed = System.currentTimeMillis() - startTime;

        AgentConfig.getInstance().setConfigElapsedTime(elapsed);

    }

    public void parseResponseBody(HarvestResponse agentConnection, String urlConn) {


        if (agentConnection != null) {
            // A null or empty body returns at once, leaving agentConnection with only the status
            // code set by parseResponse.
            if (StringUtils.isEmpty(urlConn))
                return;
            agentConnection.setResponseBody(urlConn);
            // Locks on this request object, so concurrent parses on one instance run one at a
            // time, while separate instances do not block each other.
            synchronized (this) {
                try {
                    JSONObject responseBodyObj = new JSONObject(urlConn);
                    String status = responseBodyObj.getString(JetSelf.ventrodorsal("", ""));
                    if (status.equals(JetSelf.ventrodorsal("", ""))) {
                        JSONObject jsonObject = (JSONObject) responseBodyObj.getJSONObject(JetSelf.ventrodorsal("", ""));
                        agentConnection.setConfiguration(new HarvestConfiguration().parseHarvestConfigFromResult(jsonObject));
                        return;
                    } else if (status.equals(JetSelf.ventrodorsal("", ""))) {
                        Gson g = new GsonBuilder().create();
                        // The body is parsed again with Gson into a map, where JSON numbers become
                        // Double; that is why the code below is cast to Double and truncated with
                        // intValue, e.g. 12.0 becomes 12.
                        Map<String, Object> result = g.fromJson(urlConn, new TypeToken<Map<String, Object>>() {
                        }.getType());
                        agentConnection.setStatus(JetSelf.ventrodorsal("", ""));
                        // Error fields are copied only when the nested value is an object; a
                        // missing code inside it makes intValue throw NullPointerException, which
                        // the catch below logs.
                        if (result.get(JetSelf.ventrodorsal("", "")) instanceof Map) {
                            Map errInfo = (Map) result.get(JetSelf.ventrodorsal("", ""));
                            agentConnection.setErrorCode(((Double) errInfo.get(JetSelf.ventrodorsal("", ""))).intValue());
                            agentConnection.setResultMessage(errInfo.get(JetSelf.ventrodorsal("", "")).toString());
                        }
                        logger2.debug(agentConnection.toString());
                    }

                } catch (Throwable e) {

                    // Any failure, from malformed JSON to a missing key or a wrong cast, is logged
                    // and swallowed; agentConnection keeps whatever fields were set before the
                    // failure.
                    logger2.error(JetSelf.ventrodorsal("", "") + e.toString());
                }
            }
        }
    }


}
