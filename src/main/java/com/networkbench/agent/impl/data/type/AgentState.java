package com.networkbench.agent.impl.data.type;

/**
 * Whether the agent runs: the collector's configuration can close it.
 */
public class AgentState {

    public enum Status {
        OPEN(1),
        CLOSED(0);

        private final int value;

        Status(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public static volatile Status current = Status.OPEN;
}
