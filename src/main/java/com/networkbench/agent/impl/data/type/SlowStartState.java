package com.networkbench.agent.impl.data.type;

/**
 * The kinds a trace's rows are sorted by: the listener a user action came through, the segment a row
 * measures, and whether it ran on the caller's thread.
 */
public class SlowStartState {

    public enum ListenerActionType {
        CLICK,
        LONG_CLICK,
        ITEM_CLICK,
        ITEM_SELECTED,
        MENU_ITEM_CLICK,
        PAGE_SELECTED,
        CHECKED_CHANGED
    }

    public enum SegmentType {
        METHOD(0),
        NETWORK(1);

        private final int value;

        SegmentType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum CallType {
        SYNC(1),
        ASYNC(2);

        private final int value;

        CallType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
