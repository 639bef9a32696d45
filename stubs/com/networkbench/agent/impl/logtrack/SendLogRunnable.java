package com.networkbench.agent.impl.logtrack;

import java.io.File;

/*
 * Part of the stand-in for the Logan logging library the agent carries in its own package (not to be had):
 * sends one day's log file; finish() tells the library the file is done with.
 */
public abstract class SendLogRunnable {

    private volatile boolean finished;

    public abstract void sendLog(File file);

    public void finish() {
        finished = true;
    }

    public boolean isFinished() {
        return finished;
    }
}
