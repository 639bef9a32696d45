/*
 * TouchPoint that also records the motion events making up one gesture, converted to
 * NBSMotionEvent. The creating event is stored first, stamped with the point's own timestamp.
 * addEvent appends later events stamped with the current time, until the trail is marked ended.
 */
package com.networkbench.agent.impl.touch.gesture;

import android.view.MotionEvent;

import com.networkbench.agent.impl.session.screen.NBSMotionEvent;

import java.util.LinkedList;

import newly.JetSelf;

public class MotionTrail extends TouchPoint {

    private LinkedList<NBSMotionEvent> events = new LinkedList<NBSMotionEvent>();


    private static final String TAG = JetSelf.ventrodorsal("", "");

    private long startedAt;

    public MotionTrail(GestureType type, MotionEvent event, String activityName, long startedAt) {
        super(type, event, activityName);
        events.add(new NBSMotionEvent().conversionMotionEvent(event, getTimestamp()));
        this.startedAt = startedAt;
    }

    /**
     * Null events are skipped, and nothing is added once ended is set.
     */
    public void addEvent(MotionEvent event) {
        if (ended)
            return;
        if (event != null) {
            NBSMotionEvent nbsEvent = new NBSMotionEvent().conversionMotionEvent(event, System.currentTimeMillis());
            events.add(nbsEvent);
        }
    }

    public LinkedList<NBSMotionEvent> getEvents() {
        return events;
    }

    public long getStartedAt() {
        return startedAt;
    }
}
