/*
 * Collects timing entries together with a base value, an elapsed value derived from it and a
 * running count. It writes them as one JSON array: base, elapsed, total, then a nested array of
 * entry arrays. The entries sit in a copy-on-write list, so asJsonArray iterates a snapshot while
 * other code adds entries. reset sets every counter back to zero and empties the list. The copy
 * constructor copies the counters and adds the same entry objects to a new list.
 */
package com.networkbench.agent.impl.cache;

import com.networkbench.agent.impl.harvest.type.HarvestableArray;
import com.networkbench.agent.impl.logging.Logger2;
import com.networkbench.agent.impl.logging.LoggerFactory;
import com.google.gson.JsonArray;
import com.google.gson.JsonPrimitive;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import decoder.StringDecoder;

public class TimingBatch extends HarvestableArray {
    /**
     * Public and final, so callers may read or add to it directly; copy-on-write makes each add
     * copy the whole list.
     */
    public final Collection<TimingEntry> entries = new CopyOnWriteArrayList();
    private int total = 0;
    private int base = 0;
    private int elapsed = 0;
    private static final Logger2 logger = LoggerFactory.getLogger();

    public void setBase(int base) {
        this.base = base;
    }

    public int getBase() {
        return this.base;
    }

    public void addCount(int count) {
        this.total += count;
    }

    public int getTotal() {
        return this.total;
    }

    public void addEntry(TimingEntry entry) {
        Logger2 log;
        // Null entries are ignored and never reach the list.
        if (entry != null) {
            try {
                this.entries.add(entry);
            } catch (Exception error) {
                log = logger;
                String message = StringDecoder.decode("", "");
                log.logDebug(message + error);
            }
        }

    }

    /**
     * Elapsed is current minus base, set to zero when negative or above 1000000, and then reduced
     * by 30 when it is at least 30. With base 100, current 175 gives 75 - 30 = 45, current 120
     * gives 20 unchanged, and current 90 gives 0.
     */
    public void updateElapsed(int current) {
        int difference;
        if ((difference = current - this.base) > 1000000 || difference < 0) {
            difference = 0;
        }

        if (difference >= 30) {
            this.elapsed = difference - 30;
        } else {
            this.elapsed = difference;
        }
    }

    public int getElapsed() {
        return this.elapsed;
    }

    public void reset() {
        this.base = 0;
        this.elapsed = 0;
        this.total = 0;
        this.entries.clear();
    }

    @Override
    public JsonArray asJsonArray() {
        JsonArray array;
        (array = new JsonArray()).add(new JsonPrimitive(this.base));
        array.add(new JsonPrimitive(this.elapsed));
        array.add(new JsonPrimitive(this.total));
        JsonArray entryArray = new JsonArray();
        Iterator<TimingEntry> iterator = this.entries.iterator();

        while (iterator.hasNext()) {
            TimingEntry entry;
            // Null entries are skipped here too.
            if ((entry = iterator.next()) != null) {
                JsonArray entryJson = entry.asJsonArray();
                entryArray.add(entryJson);
            }
        }

        array.add(entryArray);
        return array;
    }

    public TimingBatch() {
    }

    /**
     * A null source leaves an empty batch with all counters at zero.
     */
    public TimingBatch(TimingBatch other) {
        if (other == null) {
            return;
        }

        this.total = other.getTotal();
        this.base = other.getBase();
        this.elapsed = other.getElapsed();
        Collection<TimingEntry> otherEntries;
        if ((otherEntries = other.entries) != null) {
            // Only the references are copied, so both batches share the same TimingEntry objects.
            this.entries.addAll(otherEntries);
        }

    }
}
