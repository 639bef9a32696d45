package com.netease.nis.alivedetected;

/**
 * Stand-in for the Netease liveness SDK (a vendor SDK with native code and a vendor server, not served by any
 * registry): the actions a liveness check can ask for.
 */
public enum ActionType {
    ACTION_STRAIGHT_AHEAD, ACTION_OPEN_MOUTH, ACTION_TURN_HEAD_TO_LEFT, ACTION_TURN_HEAD_TO_RIGHT, ACTION_BLINK_EYES, ACTION_ERROR
}
