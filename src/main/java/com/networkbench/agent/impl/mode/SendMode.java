package com.networkbench.agent.impl.mode;

/**
 * How a stored report goes up: as a report, or as an upload of collected data.
 */
public enum SendMode {
    REPORT,
    UPLOAD
}
