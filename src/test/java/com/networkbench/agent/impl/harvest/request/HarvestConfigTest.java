package com.networkbench.agent.impl.harvest.request;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HarvestConfigTest {

    @Test
    public void unreadableServerTimesKeepTheClockRunning() throws InterruptedException {
        HarvestConfig config = HarvestConfig.getInstance();
        config.setServerTime("not a date");
        Thread.sleep(200);
        long before = config.getCurrentTime();
        config.setServerTime("not a date");
        assertTrue(config.getCurrentTime() >= before);
    }
}
