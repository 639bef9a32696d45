/*
 * Dispatcher bound to the session event type; report takes any Dispatchable and hands it straight
 * to the base EventDispatcher.
 */
package com.networkbench.agent.impl.dispatch.collect;

import com.networkbench.agent.impl.dispatch.Dispatchable;
import com.networkbench.agent.impl.dispatch.EventType;

public class SessionEventDispatcher extends EventDispatcher {
    public SessionEventDispatcher() {
        super(EventType.SESSION);
    }

    @Override
    public void report(Dispatchable event) {
        super.report(event);
    }
}
