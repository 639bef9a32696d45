package com.networkbench.agent.impl.data.type;

/**
 * What a trace follows: a user action or a page.
 */
public enum TraceUnitType {
    ACTION,
    PAGE
}
