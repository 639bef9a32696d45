/*
 * Carries the outcome of one collector request. The connection classes fill in the status and
 * error codes, and isOK is the single test callers apply.
 */
package com.networkbench.agent.impl.harvest;

import com.networkbench.agent.impl.data.report.ConfigManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The collector's answer to one request: 0 as status code when the HTTP exchange succeeded, else the HTTP code
 * (-1 when the collector could not be reached); the error the answer reports; what it configures.
 */
public class HarvestResponse {

    public static class Code {
        /**
         * The error code lives in a mutable holder. getErrorCode hands out the live holder, so a
         * change made through it shows in isOK.
         */
        public int statusCode;
    }

    /**
     * Starts at -1, so a response whose status was never set is not OK.
     */
    private int statusCode = -1;
    private final Code errorCode = new Code();
    private String status = "";
    private String resultMessage = "";
    private String responseBody = "";
    private JSONObject result;
    private HarvestConfiguration configuration;
    private ConfigManager extensionConfig;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public Code getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int code) {
        errorCode.statusCode = code;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public String getResponseBody() {
        return responseBody;
    }

    /**
     * Throws JSONException when the body is not a JSON object, and the earlier result stays in
     * place.
     */
    public void parseResult(String body) throws JSONException {
        result = new JSONObject(body);
    }

    public void setConfiguration(HarvestConfiguration configuration) {
        this.configuration = configuration;
    }

    public HarvestConfiguration getConfiguration() {
        return configuration;
    }

    public void setExtensionConfig(ConfigManager extensionConfig) {
        this.extensionConfig = extensionConfig;
    }

    /**
     * Both codes must be 0. HTTP 200 with error code 0 passes; HTTP 200 with error code 5 does
     * not.
     */
    public boolean isOK() {
        return statusCode == 0 && errorCode.statusCode == 0;
    }

    @Override
    public String toString() {
        return statusCode + " " + errorCode.statusCode + " " + status + " " + resultMessage;
    }
}
