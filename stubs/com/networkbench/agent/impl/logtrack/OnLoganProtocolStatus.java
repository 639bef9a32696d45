package com.networkbench.agent.impl.logtrack;

/*
 * Part of the stand-in for the Logan logging library the agent carries in its own package (not to be had):
 * told of the native writer's failures (a command and its negative code).
 */
public interface OnLoganProtocolStatus {

    void loganProtocolStatus(String command, int code);
}
