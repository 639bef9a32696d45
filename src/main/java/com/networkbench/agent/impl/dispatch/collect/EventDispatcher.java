/*
 * Buffers dispatchable items under one event type. Producers call report from any thread, and the
 * collector drains the buffer with one collectItems call.
 */
package com.networkbench.agent.impl.dispatch.collect;

import com.networkbench.agent.impl.dispatch.Dispatchable;
import com.networkbench.agent.impl.dispatch.EventType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Keeps the reported items until the dispatcher collects them.
 */
public abstract class EventDispatcher implements DataCollector {

    public final EventType type;
    private final List<Dispatchable> items = new ArrayList<Dispatchable>();

    public EventDispatcher(EventType type) {
        this.type = type;
    }

    public void report(Dispatchable item) {
        synchronized (items) {
            items.add(item);
        }
    }

    @Override
    public Collection<Dispatchable> collectItems() {
        // Copy and clear run under the same lock as report, so an item reported meanwhile lands in
        // this batch or the next, and is neither lost nor returned twice; with nothing reported
        // the result is an empty list.
        synchronized (items) {
            List<Dispatchable> collected = new ArrayList<Dispatchable>(items);
            items.clear();
            return collected;
        }
    }
}
