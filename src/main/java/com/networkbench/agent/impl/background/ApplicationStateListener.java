package com.networkbench.agent.impl.background;

/**
 * Told when the app goes to the foreground or to the background.
 */
public interface ApplicationStateListener {

    void applicationForegrounded(ApplicationStateEvent applicationState);

    void applicationBackgrounded(ApplicationStateEvent applicationState);
}
