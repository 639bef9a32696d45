/*
 * The sources that dispatched items, collectors and handlers are grouped under.
 */
package com.networkbench.agent.impl.dispatch;

public enum EventType {
    TRANSACTION,
    TRANSACTION_RECORD,
    HTTP_TRANSACTION,
    HTTP_ERROR,
    SESSION,
    PLUGIN
}
