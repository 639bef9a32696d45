/*
 * Keeps a bounded, insertion-ordered queue of cache entries split into two groups by whether an
 * entry's name contains a fixed marker substring, each group with its own limit read from
 * AgentConfig. add appends new entries and, once a group has reached its limit, first evicts that
 * group's oldest entry through removeFromHead; asJsonArray serializes the queue oldest first.
 * Every public method synchronizes on the instance, and a negative configured limit leaves the
 * queue null so that all operations do nothing or return empty results.
 */
package com.networkbench.agent.impl.crash.cache2;

import android.annotation.TargetApi;

import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.networkbench.agent.impl.util.AgentConfig;
import com.google.gson.JsonArray;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingDeque;

import newly.StringDecoder;

/**
 * Bounded buffer of cache entries with separate limits for marked and unmarked entries.
 */
@TargetApi(9)
public class CrashBuffer extends HarvestableArray {
    private static final Logger2 logger = LoggerFactory.getLogger();
    /**
     * Number of entries admitted per group while it was below its limit; evictions do not lower
     * these counts, and only clear resets them.
     */
    private int markedCount;
    private int unmarkedCount;
    private int unmarkedLimit;
    private int markedLimit;
    /**
     * Stays null when the configured limit is negative; otherwise its capacity is the sum of both
     * group limits.
     */
    private LinkedBlockingDeque<CacheEntry> queue;

    public CrashBuffer() {
        this.unmarkedLimit = AgentConfig.getInstance().getCacheLimit();
        // a negative limit leaves the buffer disabled
        if (this.unmarkedLimit < 0) {
            return;
        }
        this.markedLimit = AgentConfig.getInstance().markedCacheLimit;
        // A configured limit of zero falls back to 999, so cacheLimit 0 with markedCacheLimit 10
        // gives a queue capacity of 1009.
        if (this.unmarkedLimit == 0) {
            this.unmarkedLimit = 999;
        }
        this.queue = new LinkedBlockingDeque<>(this.unmarkedLimit + this.markedLimit);
    }

    public synchronized void add(CacheEntry cacheEntry) {
        if (!(cacheEntry == null || this.queue == null)) {
            String name = cacheEntry.getName();
            // Marked and unmarked entries are counted against separate limits but share one queue,
            // so their relative arrival order is kept.
            if (isMarked(name)) {
                if (this.markedCount < this.markedLimit) {
                    this.queue.offer(cacheEntry);
                    this.markedCount++;
                } else {
                    // The marked group is full, so its oldest entry is evicted before appending
                    // and markedCount is left at the limit.
                    logger.log(StringDecoder.decode("", "") + this.markedCount + StringDecoder.decode("", ""));
                    removeFromHead(name);
                    this.queue.offer(cacheEntry);
                }
            } else if (this.unmarkedCount < this.unmarkedLimit) {
                this.queue.offer(cacheEntry);
                this.unmarkedCount++;
            } else {
                // Same eviction as for marked entries, applied to the oldest unmarked entry.
                logger.log(StringDecoder.decode("", "") + this.unmarkedCount + StringDecoder.decode("", ""));
                removeFromHead(name);
                this.queue.offer(cacheEntry);
            }
        }
    }

    /**
     * Entries are emitted from head to tail, oldest first; a disabled buffer yields an empty
     * array.
     */
    @Override
    public synchronized JsonArray asJsonArray() {
        JsonArray jsonArray = new JsonArray();
        if (this.queue == null) {
            return jsonArray;
        }
        for (CacheEntry cacheEntry : this.queue) {
            jsonArray.add(cacheEntry.asJson());
        }
        return jsonArray;
    }

    /**
     * Removes the first entry from the head that is in the same group (marked or unmarked) as the given name.
     */
    public synchronized boolean removeFromHead(String str) {
        boolean removed;
        if (this.queue == null) {
            removed = false;
        } else {
            ArrayList arrayList = new ArrayList();
            // The size snapshot bounds the scan so each entry is polled at most once; entries of
            // the other group are set aside in arrayList.
            int size = this.queue.size();
            if (isMarked(str)) {
                removed = false;
                for (int i = 0; i < size; i++) {
                    CacheEntry entry = this.queue.pollFirst();
                    String name = entry.getName();
                    if (isMarked(name)) {
                        logger.log(StringDecoder.decode("", "") + name);
                        removed = true;
                        // The matched entry is not put back, which is the removal itself; if the
                        // group has no entry, every entry is polled and restored and false is
                        // returned.
                        break;
                    }
                    arrayList.add(entry);
                }
            } else {
                int i = 0;
                while (true) {
                    if (i >= size) {
                        removed = false;
                        break;
                    }
                    CacheEntry entry = this.queue.pollFirst();
                    String name = entry.getName();
                    if (!isMarked(name)) {
                        logger.log(StringDecoder.decode("", "") + name);
                        removed = true;
                        break;
                    }
                    arrayList.add(entry);
                    i++;
                }
            }
            // put the skipped entries back in their original order
            if (arrayList.size() > 0) {
                // Re-inserting from the last skipped entry to the first with offerFirst restores
                // the order, so [U1, U2, M1, U3] with a marked name ends as [U1, U2, U3].
                for (int j = arrayList.size() - 1; j >= 0; j--) {
                    this.queue.offerFirst((CacheEntry) arrayList.get(j));
                }
            }
        }
        return removed;
    }

    /**
     * Removes the first entry from the tail that is in the same group (marked or unmarked) as the given name.
     */
    public synchronized boolean removeFromTail(String str) {
        boolean removed;
        if (this.queue == null) {
            removed = false;
        } else {
            ArrayList arrayList = new ArrayList();
            // Mirrors removeFromHead but scans from the tail, so it drops the newest entry of the
            // given group and does not log it.
            int size = this.queue.size();
            if (isMarked(str)) {
                removed = false;
                for (int i = 0; i < size; i++) {
                    CacheEntry entry = this.queue.pollLast();
                    if (isMarked(entry.getName())) {
                        removed = true;
                        break;
                    }
                    arrayList.add(entry);
                }
            } else {
                int i = 0;
                while (true) {
                    if (i >= size) {
                        removed = false;
                        break;
                    }
                    CacheEntry entry = this.queue.pollLast();
                    if (!isMarked(entry.getName())) {
                        removed = true;
                        break;
                    }
                    arrayList.add(entry);
                    i++;
                }
            }
            // put the skipped entries back in their original order
            if (arrayList.size() > 0) {
                for (int j = arrayList.size() - 1; j >= 0; j--) {
                    // Skipped entries were collected newest first, so appending them in reverse
                    // restores the order: [M1, U1, U2] with a marked name collects [U2, U1] and
                    // ends as [U1, U2].
                    this.queue.offerLast((CacheEntry) arrayList.get(j));
                }
            }
        }
        return removed;
    }

    /**
     * Returns the newest entry, or null when the buffer is disabled or empty.
     */
    public synchronized CacheEntry peekLast() {
        return this.queue == null ? null : this.queue.peekLast();
    }

    public synchronized void clear() {
        if (this.queue != null) {
            this.queue.clear();
        }
        // Counts are reset even when the queue is null.
        this.markedCount = 0;
        this.unmarkedCount = 0;
    }

    /**
     * A null name counts as unmarked.
     */
    private boolean isMarked(String str) {
        return str != null && str.contains(StringDecoder.decode("", ""));
    }
}
