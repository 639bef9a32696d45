/*
 * The kinds of error event whose latest time CrashManager records separately.
 */
package com.networkbench.agent.impl.crash;

public enum NBSErrorEventType {
    customError,
    anr,
    crash
}
