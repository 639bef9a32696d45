package com.networkbench.agent.impl.logtrack;

/*
 * Part of the stand-in for the Logan logging library the agent carries in its own package (not to be had):
 * told how an upload of log files ended (HTTP status and answer).
 */
public interface SendLogCallback {

    void onLogSendCompleted(int statusCode, byte[] responseData);
}
