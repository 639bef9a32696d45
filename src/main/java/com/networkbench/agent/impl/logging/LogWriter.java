/*
 * Receives each finished line with its priority and tag; LogUtil's writer passes it on to
 * LogPrinter.
 */
package com.networkbench.agent.impl.logging;

public interface LogWriter {

    void log(int priority, String tag, String message);
}
