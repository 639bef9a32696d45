package com.networkbench.agent.impl.crash.cache2;

import static org.junit.Assert.assertEquals;

import com.networkbench.agent.impl.util.AgentConfig;

import org.junit.Test;

public class CrashBufferTest {

    @Test
    public void clearedBufferKeepsNewEntriesUpToItsLimit() {
        CrashBuffer buffer = new CrashBuffer();
        for (int i = 0; i < AgentConfig.getInstance().markedCacheLimit; i++) {
            buffer.add(new CacheEntry());
        }
        buffer.clear();
        buffer.add(new CacheEntry());
        buffer.add(new CacheEntry());
        assertEquals(2, buffer.asJsonArray().size());
    }
}
