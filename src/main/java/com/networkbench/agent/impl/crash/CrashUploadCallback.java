package com.networkbench.agent.impl.crash;

/**
 * Told when a stored report has gone up (so it can be dropped) or could not be sent.
 */
public interface CrashUploadCallback {

    void onUploaded(String key);

    void onError();
}
