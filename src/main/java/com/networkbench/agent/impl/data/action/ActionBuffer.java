/*
 * Keeps finished ActionRecord entries in the inherited arrays list as a bounded buffer, oldest
 * first, for the harvest payload. The constructor sets the payload header and the array key.
 */
package com.networkbench.agent.impl.data.action;

import com.networkbench.agent.impl.logging.LogHelper;
import com.networkbench.agent.impl.data.payload.ArrayHarvestPayload;
import com.networkbench.agent.impl.harvest.Harvest;

public class ActionBuffer extends ArrayHarvestPayload {
    public ActionBuffer() {
        this.header = newly.StringDecoder.decode("", "");
        this.arrayKey = newly.StringDecoder.decode("", "");
    }

    public void addAction(ActionRecord action) {
        try {
            // Actions lasting 18 s or longer are dropped; the oldest entry makes room when full.
            if (action.getDuration() < 18000) {
                // At the configured user-action limit, the entry at index 0 is removed first. With
                // a limit of 3 and three entries stored, the new action becomes the third.
                if (this.arrays.size() >= Harvest.getInstance().getConfiguration().getUserActions()) {
                    this.arrays.remove(0);
                }
                this.arrays.add(action);
            }
        } catch (Throwable th) {
            // Any failure, including one in the configuration lookup, is only logged, and the
            // action is not stored.
            LogHelper.error(newly.StringDecoder.decode("", "") + th);
        }
    }
}
