package com.networkbench.agent.impl.dispatch.event;

import static org.junit.Assert.assertTrue;

import com.networkbench.agent.impl.a.a.TransactionData;
import com.networkbench.agent.impl.instrumentation.NBSTransactionState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TransactionEventTest {

    @Test
    public void presetAndExtraAttributesAreBothKept() {
        NBSTransactionState state = new NBSTransactionState();
        state.setUrl("http://example.com/quotes");
        state.setRequestHeaderIdValue("trace-1");
        state.getApmsList().put("region", "eu");
        TransactionData data = new TransactionData(state);
        new TransactionEvent(data);
        assertTrue(data.customAttributes, data.customAttributes.contains("trace-1") && data.customAttributes.contains("region"));
    }
}
