package com.networkbench.agent.impl.background;

/**
 * The app went to the foreground or to the background.
 */
public class ApplicationStateEvent {

    private final boolean foreground;

    public ApplicationStateEvent(boolean foreground) {
        this.foreground = foreground;
    }

    public boolean isForeground() {
        return foreground;
    }
}
