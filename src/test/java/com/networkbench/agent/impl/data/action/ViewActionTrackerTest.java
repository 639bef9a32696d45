package com.networkbench.agent.impl.data.action;

import static org.junit.Assert.assertFalse;

import com.networkbench.agent.impl.util.AgentConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewActionTrackerTest {

    @Test
    public void endingTimedActionWithNoneQueuedEndsIt() {
        int option = AgentConfig.getInstance().getInfoFlag();
        AgentConfig.getInstance().setStartOption(1 << 10); // action tracking on
        try {
            ViewActionTracker.pendingActions.clear();
            ViewActionTracker.inProgress = true;
            ViewActionTracker.endTimedAction(1000L, 2000L, "load quotes");
            assertFalse(ViewActionTracker.inProgress);
        } finally {
            AgentConfig.getInstance().setStartOption(option);
        }
    }
}
