package com.networkbench.agent.impl.crash.cache;

import static org.junit.Assert.assertNotNull;

import com.networkbench.agent.impl.util.AgentConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ErrorEventTest {

    @Test
    public void eventNotMarkedAsCustomErrorIsSerialised() {
        int option = AgentConfig.getInstance().getInfoFlag();
        AgentConfig.getInstance().setStartOption(1 << 8); // extended data on
        try {
            assertNotNull(new ErrorEvent.EventBuilder().setMessage("no worker").setType(1).build().asJsonObject());
        } finally {
            AgentConfig.getInstance().setStartOption(option);
        }
    }
}
