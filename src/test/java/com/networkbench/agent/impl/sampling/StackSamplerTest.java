package com.networkbench.agent.impl.sampling;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StackSamplerTest {

    @Test
    public void samplesTakenBeforeTheAskedTimesAreLeftOut() throws Exception {
        long before = System.currentTimeMillis() - 1;
        StackSampler sampler = new StackSampler(10, Thread.currentThread());
        sampler.start();
        try {
            while (sampler.getSamples(0, Long.MAX_VALUE).isEmpty()) {
                Thread.sleep(10);
            }
            assertTrue(sampler.getSamples(0, before).isEmpty());
        } finally {
            sampler.stop();
        }
    }
}
