package com.networkbench.agent.impl.anr;

import java.util.ArrayList;

/**
 * The stacks of one ANR in the order they were sampled.
 */
public class StackList<T> extends ArrayList<T> {

    public void append(T item) {
        add(item);
    }
}
