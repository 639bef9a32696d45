/*
 * Routes one registration call to the right list by the object's interfaces: collectors go to the
 * harvest listeners, handlers to the data listeners.
 */
package com.networkbench.agent.impl.dispatch;

import com.networkbench.agent.impl.dispatch.collect.DataCollector;
import com.networkbench.agent.impl.dispatch.handler.DataListener;

/**
 * The dispatcher that {@link EventManager} registers its collectors and handlers with.
 */
public class ListenerRegistry extends Dispatcher {

    /**
     * An object that implements both interfaces is registered both ways; one that implements
     * neither is ignored without error.
     */
    public void addListener(Object listener) {
        if (listener instanceof DataCollector) {
            addHarvestListener((DataCollector) listener);
        }
        if (listener instanceof DataListener) {
            addDataListener((DataListener) listener);
        }
    }

    /**
     * Mirrors addListener, so an object that implements both interfaces is taken off both lists.
     */
    public void removeListener(Object listener) {
        if (listener instanceof DataCollector) {
            removeHarvestListener((DataCollector) listener);
        }
        if (listener instanceof DataListener) {
            removeDataListener((DataListener) listener);
        }
    }
}
