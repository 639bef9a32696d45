package com.networkbench.agent.impl.asyncaction.core;

/**
 * Something traced that may still see calls on other threads after it ended: it is finished (handed to the
 * harvest) once it timed out, and dropped when it is not worth keeping.
 */
public interface AsyncAction {

    boolean isTimeout();

    void finish();

    boolean shouldDiscard();

    void onAsyncCall(long threadId, String name);

    default boolean isExpired() {
        return isTimeout();
    }

    default void onExpired() {
        finish();
    }

    default boolean isCompleted() {
        return shouldDiscard();
    }

    default void onEvent(long threadId, String name) {
        onAsyncCall(threadId, name);
    }
}
