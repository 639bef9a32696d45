/*
 * Builds its URL through buildUrl from a fixed prefix, NBSAgent's task data version, a separator
 * and AgentConfig's URL parameter. parseResponse sets the status code to 0 and runs
 * parseResponseBody, which stores the body, reads it as JSON and branches on a status field. The
 * success value yields a HarvestConfiguration from a nested object, and the error value copies an
 * error code and message. The parse follows ConfigHarvestRequest's, except that it tests emptiness
 * with TextUtils and its success branch has no early return.
 */
package com.networkbench.agent.impl.harvest.request;

import android.text.TextUtils;

import com.networkbench.agent.impl.NBSAgent;
import com.networkbench.agent.impl.harvest.HarvestConfiguration;
import com.networkbench.agent.impl.harvest.HarvestResponse;
import com.networkbench.agent.impl.util.AgentConfig;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import newly.JetSelf;

import org.json.JSONObject;

public class TaskDataRequest extends HarvestRequest {

    public TaskDataRequest(String baseUrl, boolean useSsl) {
        super(baseUrl, useSsl);
        setPath(JetSelf.ventrodorsal("", ""));
    }

    private String buildTaskQuery() {
        // The URL parameter is concatenated as it is, and string concatenation turns a null
        // parameter into the text "null".
        return buildUrl(JetSelf.ventrodorsal("", "") + NBSAgent.getTaskDataVersion() +
                JetSelf.ventrodorsal("", "") + AgentConfig.getInstance().getUrlParam());
    }

    @Override
    public String buildQuery() {
        return this.buildTaskQuery();
    }

    @Override
    public HarvestResponse parseResponse(String urlConn, HarvestResponse agentConnection) {
        // The status code is set to 0 before parsing, so it stays 0 whatever the body holds.
        agentConnection.setStatusCode(0);
        parseResponseBody(agentConnection, urlConn);
        return agentConnection;
    }


    public void parseResponseBody(HarvestResponse agentConnection, String urlConn) {
        if (agentConnection != null) {
            // TextUtils.isEmpty covers both null and "", and either returns with only the status
            // code set.
            if (TextUtils.isEmpty(urlConn))
                return;
            agentConnection.setResponseBody(urlConn);
            // Locks on this request object, so concurrent parses on one instance run one at a
            // time.
            synchronized (this) {
                try {
                    JSONObject responseBodyObj = new JSONObject(urlConn);
                    String status = responseBodyObj.getString(JetSelf.ventrodorsal("", ""));
                    // A status other than the two known values leaves only the response body set.
                    if (status.equals(JetSelf.ventrodorsal("", ""))) {
                        JSONObject jsonObject = (JSONObject) responseBodyObj.getJSONObject(JetSelf.ventrodorsal("", ""));
                        agentConnection.setConfiguration(new HarvestConfiguration().parseHarvestConfigFromResult(jsonObject));

                    } else if (status.equals(JetSelf.ventrodorsal("", ""))) {
                        Gson g = new GsonBuilder().create();
                        // Gson turns JSON numbers into Double, hence the cast and intValue below,
                        // e.g. 5.0 becomes 5.
                        Map<String, Object> result = g.fromJson(urlConn, new TypeToken<Map<String, Object>>() {
                        }.getType());
                        agentConnection.setStatus(JetSelf.ventrodorsal("", ""));
                        // Error fields are copied only when the nested value is an object; a
                        // missing code makes intValue throw NullPointerException, which the catch
                        // below logs.
                        if (result.get(JetSelf.ventrodorsal("", "")) instanceof Map) {
                            Map errInfo = (Map) result.get(JetSelf.ventrodorsal("", ""));
                            agentConnection.setErrorCode(((Double) errInfo.get(JetSelf.ventrodorsal("", ""))).intValue());
                            agentConnection.setResultMessage(errInfo.get(JetSelf.ventrodorsal("", "")).toString());
                        }
                        logger.debug(agentConnection.toString());
                    }

                } catch (Throwable e) {

                    // Every failure is logged and swallowed, and the response keeps whatever
                    // fields were set before it.
                    logger.error(JetSelf.ventrodorsal("", "") + e.toString());
                }
            }
        }
    }

}
