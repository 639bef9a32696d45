package com.networkbench.agent.impl.session.screen;

import android.view.MotionEvent;

/**
 * What the tracking keeps of a motion event: where, which action, when.
 */
public class NBSMotionEvent {

    public float x;
    public float y;
    public int action;
    public long time;

    public NBSMotionEvent conversionMotionEvent(MotionEvent event, long time) {
        this.x = event.getX();
        this.y = event.getY();
        this.action = event.getAction();
        this.time = time;
        return this;
    }

    @Override
    public String toString() {
        return action + "@" + x + "," + y + "@" + time;
    }
}
