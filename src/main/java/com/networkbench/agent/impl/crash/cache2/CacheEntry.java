package com.networkbench.agent.impl.crash.cache2;

import com.networkbench.agent.impl.cache.TimingEntry;

/**
 * An entry of the crash buffer: a named span (see {@link TimingEntry}).
 */
public class CacheEntry extends TimingEntry {
}
