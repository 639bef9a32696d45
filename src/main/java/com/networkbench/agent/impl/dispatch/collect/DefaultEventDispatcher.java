/*
 * Dispatcher bound to the transaction event type; its report method accepts only a
 * TransactionEvent and forwards it to the base EventDispatcher.
 */
package com.networkbench.agent.impl.dispatch.collect;

import com.networkbench.agent.impl.dispatch.EventType;
import com.networkbench.agent.impl.dispatch.event.TransactionEvent;

public class DefaultEventDispatcher extends EventDispatcher {


    public DefaultEventDispatcher() {
        super(EventType.TRANSACTION);
    }

    public void report(TransactionEvent event) {
        super.report(event);
    }
}
