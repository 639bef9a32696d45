package com.networkbench.agent.impl.asyncaction;

import java.util.concurrent.ConcurrentLinkedDeque;

/**
 * The user actions being traced, innermost last: starting pushes one, ending stamps its end and takes it off.
 */
public class AsyncActionQueue {

    private static final AsyncActionQueue instance = new AsyncActionQueue();
    private final ConcurrentLinkedDeque<AsyncAction> running = new ConcurrentLinkedDeque<AsyncAction>();

    public static AsyncActionQueue getInstance() {
        return instance;
    }

    public void start(AsyncAction action) {
        running.addLast(action);
    }

    public void end(AsyncAction action, long time) {
        action.end(time);
        running.remove(action);
    }

    public AsyncAction current() {
        return running.peekLast();
    }
}
