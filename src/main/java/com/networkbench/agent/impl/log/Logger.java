package com.networkbench.agent.impl.log;

/**
 * The agent's logger as the floating-button code names it; {@code logging.Logger2} is the full one.
 */
public interface Logger {

    void log(String s);
}
