package com.networkbench.agent.impl.dispatch.event;

import com.networkbench.agent.impl.dispatch.EventType;
import com.networkbench.agent.impl.dispatch.HarvestItem;
import com.networkbench.agent.impl.instrumentation.NBSTransactionState;

/**
 * A finished request handed to the plugin handler: its transaction, and its error record when it failed.
 */
public class PluginTransactionEvent extends HarvestItem {

    private final TransactionEvent transaction;
    private final TransactionRecord record;

    public PluginTransactionEvent(NBSTransactionState state) {
        super(EventType.PLUGIN);
        setTimestamp(System.currentTimeMillis());
        transaction = new TransactionEvent(state.getTransactionData());
        transaction.setTimestamp(getTimestamp());
        record = state.isError() ? new TransactionRecord(state, state.getIpAddress(), null, state.getUuid()) : null;
    }

    public TransactionEvent getTransaction() {
        return transaction;
    }

    public TransactionRecord getRecord() {
        return record;
    }

    // Requests without a URL are not reported.
    public boolean isIgnored() {
        return transaction.getTransactionData().getUrl() == null;
    }
}
