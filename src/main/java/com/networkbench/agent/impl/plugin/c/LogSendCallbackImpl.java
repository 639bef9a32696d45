/*
 * Receives the result of a log upload and only logs it, with the status code and the response body
 * decoded as text in the platform default charset; a null body is logged as empty.
 */
package com.networkbench.agent.impl.plugin.c;

import com.networkbench.agent.impl.logtrack.SendLogCallback;
import com.networkbench.agent.impl.util.AgentLog;

import decoder.StringDecoder;

public class LogSendCallbackImpl implements SendLogCallback {
    private static final String TAG = StringDecoder.decode("",
            "");

    @Override
    public void onLogSendCompleted(int statusCode, byte[] responseData) {
        String result = "";
        if (responseData != null) {
            result = new String(responseData);
        }
        AgentLog.log(TAG, StringDecoder.decode("", "") +
                statusCode + StringDecoder.decode("", "") + result);
    }
}
