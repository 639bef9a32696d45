package com.networkbench.agent.impl.crash.anomalous;

import com.google.gson.JsonArray;

/**
 * Hands crashes and ANRs to the listener the app registered, if any: the type, the stacks, the threads and a message.
 */
public class AnomalousCallBackControl {

    public interface AnomalousListener {
        void onAnomalous(int type, String stacks, String threads, String message);
    }

    private static final AnomalousCallBackControl instance = new AnomalousCallBackControl();
    private volatile AnomalousListener listener;

    public static AnomalousCallBackControl getInstance() {
        return instance;
    }

    public void setListener(AnomalousListener listener) {
        this.listener = listener;
    }

    public void answerAnomalousCallBack(int type, JsonArray stacks, JsonArray threads, String message) {
        AnomalousListener l = listener;
        if (l != null) {
            l.onAnomalous(type, String.valueOf(stacks), String.valueOf(threads), message);
        }
    }
}
