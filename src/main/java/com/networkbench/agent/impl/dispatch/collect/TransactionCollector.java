/*
 * A buffer for transaction records, tagged TRANSACTION_RECORD rather than TRANSACTION.
 */
package com.networkbench.agent.impl.dispatch.collect;

import com.networkbench.agent.impl.dispatch.EventType;

public class TransactionCollector extends EventDispatcher {

    public TransactionCollector() {
        super(EventType.TRANSACTION_RECORD);
    }
}
