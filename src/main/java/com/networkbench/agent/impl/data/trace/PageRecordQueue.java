/*
 * Holds harvested page arrays under fixed payload keys and caps them at the configured UI page
 * count. When a new entry would exceed the cap, the oldest entry is dropped first.
 */
package com.networkbench.agent.impl.data.trace;

import com.networkbench.agent.impl.logging.DebugLog;
import com.networkbench.agent.impl.data.payload.ArrayHarvestPayload;
import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.harvest.type.HarvestableArray;

import java.util.List;

import newly.JetSelf;

public class PageRecordQueue extends ArrayHarvestPayload {
    public PageRecordQueue() {
        this.arrayKey = JetSelf.ventrodorsal("", "");
        this.header = JetSelf.ventrodorsal("", "");

    }

    /**
     * A batch that fits is appended at once; otherwise each record goes through addArray so the
     * oldest are evicted, e.g. with cap 5, 4 held and 3 added, the newest 5 remain.
     */
    public void addRecords(List<HarvestableArray> records) {
        if (wouldOverflow(records.size())) {
            for (HarvestableArray record : records) {
                addArray(record);
            }
        } else {
            this.arrays.addAll(records);
        }
    }

    @Override
    public void addArray(HarvestableArray array) {
        try {
            if (wouldOverflow(1)) {
                arrays.remove(0);
            }
            arrays.add(array);
        } catch (Throwable t) {
            DebugLog.finest(JetSelf.ventrodorsal("", "") + t);
        }
    }

    /**
     * True when adding newrecords would exceed the cap, which is read from the harvest
     * configuration on every call.
     */
    private boolean wouldOverflow(int newrecords) {
        return arrays.size() + newrecords >
                Harvest.getInstance().getConfiguration().getUiPages();
    }

    /**
     * Reports the number of arrays held, not a fixed header value.
     */
    public int getHeader() {
        return this.arrays.size();
    }
}
