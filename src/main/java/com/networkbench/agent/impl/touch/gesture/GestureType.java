package com.networkbench.agent.impl.touch.gesture;

/**
 * The gestures the touch tracking tells apart; RESET starts the tracking over.
 */
public enum GestureType {
    DOWN,
    SCROLL,
    DOUBLE_TAP,
    DOUBLE_TAP_EVENT,
    RESET
}
