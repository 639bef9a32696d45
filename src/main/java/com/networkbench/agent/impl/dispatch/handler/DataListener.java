/*
 * A receiver of dispatched items; getSource names the event type it takes.
 */
package com.networkbench.agent.impl.dispatch.handler;

import com.networkbench.agent.impl.dispatch.Dispatchable;
import com.networkbench.agent.impl.dispatch.EventType;

public interface DataListener {

    EventType getSource();

    void handle(Dispatchable dispatchable);
}
