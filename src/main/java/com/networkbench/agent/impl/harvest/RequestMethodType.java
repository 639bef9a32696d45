/*
 * The HTTP method of a recorded request, as NBSTransactionState stores it.
 */
package com.networkbench.agent.impl.harvest;

public enum RequestMethodType {
    GET,
    POST,
    PUT,
    DELETE,
    HEAD,
    PATCH,
    OPTIONS,
    TRACE,
    CONNECT
}
