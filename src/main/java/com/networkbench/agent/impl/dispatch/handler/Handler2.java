package com.networkbench.agent.impl.dispatch.handler;

import com.networkbench.agent.impl.dispatch.Dispatchable;
import com.networkbench.agent.impl.dispatch.EventType;

/**
 * Handles the dispatched items of one source; before each harvest it may filter what it added.
 */
public abstract class Handler2 implements DataListener {

    private final EventType source;

    public Handler2(EventType source) {
        this.source = source;
    }

    @Override
    public EventType getSource() {
        return source;
    }

    @Override
    public void handle(Dispatchable dispatchable) {
    }

    public void onHarvestFilter() {
    }
}
