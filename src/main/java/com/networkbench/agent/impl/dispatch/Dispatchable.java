/*
 * An item for dispatch: the event source it belongs to and when it happened.
 */
package com.networkbench.agent.impl.dispatch;

public interface Dispatchable {

    EventType getSource();

    long getTimestamp();
}
