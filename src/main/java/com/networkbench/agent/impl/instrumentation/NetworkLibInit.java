package com.networkbench.agent.impl.instrumentation;

public class NetworkLibInit {

    // Connection timings need OkHttp's EventListener (OkHttp 3.11 and later).
    public static boolean checkOkhttpVersionForTcp() {
        try {
            Class.forName("okhttp3.EventListener");
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
