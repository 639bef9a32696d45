package com.networkbench.agent.impl.data.action;

import com.networkbench.agent.impl.asyncaction.core.AsyncAction;
import com.networkbench.agent.impl.harvest.Harvest;

/**
 * A user action that ended (a click, a timed action) with its transactions: kept until calls it started
 * on other threads had their time, then handed to the harvest.
 */
public class ActionRecord extends ActionNode implements AsyncAction {

    // What made an action worth a closer look: many failed requests, an error, slowness.
    public enum ActionFlag {
        NONE(0),
        FAILURE(1),
        ERROR(2),
        // what the other action array calls the error flag
        WARNING(2),
        SLOW(4);

        private final int value;

        ActionFlag(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private static final long MAX_DURATION = 18000;

    public ActionRecord(com.networkbench.agent.impl.asyncaction.AsyncAction action, String actionName) {
        super(action.getStartTime(), -1, actionName);
        if (action.getEndTime() != -1) {
            setEndTime(action.getEndTime());
        }
    }

    public ActionRecord(long startTime, long endTime, String actionName, boolean custom) {
        super(startTime, -1, actionName);
        if (custom) {
            setCustomStartTime(startTime);
        }
        if (endTime != -1) {
            setEndTime(endTime);
        }
    }

    @Override
    public boolean isTimeout() {
        return endTime > 0 && System.currentTimeMillis() >= endTime;
    }

    @Override
    public void finish() {
        Harvest.getInstance().getHarvestData().getNbsEventActions().addAction(this);
    }

    @Override
    public boolean shouldDiscard() {
        return endTime > 0 && getDuration() >= MAX_DURATION;
    }

    @Override
    public void onAsyncCall(long threadId, String name) {
        attributes.put(name, threadId);
    }
}
