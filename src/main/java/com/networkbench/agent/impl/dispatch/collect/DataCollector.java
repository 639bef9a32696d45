/*
 * A source the dispatcher pulls its pending items from when it collects.
 */
package com.networkbench.agent.impl.dispatch.collect;

import com.networkbench.agent.impl.dispatch.Dispatchable;

import java.util.Collection;

public interface DataCollector {

    Collection<Dispatchable> collectItems();
}
