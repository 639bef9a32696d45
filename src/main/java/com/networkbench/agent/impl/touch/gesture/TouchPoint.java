/*
 * Holds one touch position with its gesture type, screen name and creation time. It also provides
 * the distance and time tests GestureTracker uses to decide whether taps form a run. Coordinates
 * come from the MotionEvent's getX/getY, while the timestamp is the system clock at construction
 * rather than the event's own time. buildEventPayload turns two popped history points plus this
 * point into a list of Gson objects for an event payload.
 */
package com.networkbench.agent.impl.touch.gesture;

import android.view.MotionEvent;

import com.networkbench.agent.impl.util.AgentConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Queue;
import java.util.Stack;
import java.util.concurrent.ConcurrentLinkedQueue;

import newly.JetSelf;

public class TouchPoint {
    public float startX;
    public float startY;
    //300ms
    private static final int TIMEOUT_MS = 300;
    //像素
    private static final int MOVE_THRESHOLD = 100;

    private String activityName;

    private GestureType type;

    /**
     * Trails that GestureTracker's debounce folds into this one.
     */
    public Queue<MotionTrail> trails = new ConcurrentLinkedQueue<MotionTrail>();

    public boolean ended = false;

    private long timestamp;

    public TouchPoint(GestureType type, MotionEvent event, String activityName) {
        this.type = type;
        this.startX = event.getX();
        this.startY = event.getY();
        this.timestamp = System.currentTimeMillis();
        this.activityName = activityName;
    }

    public void setType(GestureType type) {
        this.type = type;
    }

    public String getActivityName() {
        return activityName;
    }

    public long getTimestamp() {
        return timestamp;
    }


    /**
     * Straight-line distance between the two start positions must be strictly over 100 px. For
     * example, dx 60 and dy 80 give exactly 100, which does not count as moved.
     */
    public boolean isMovedBeyondThreshold(TouchPoint point) {
        float startX = point.startX;
        float startY = point.startY;
        float dx = Math.abs(this.startX - startX);
        float dy = Math.abs(this.startY - startY);
        return Math.sqrt((dx * dx + dy * dy)) > MOVE_THRESHOLD;
    }

    /**
     * True only when this point is more than 300 ms newer than the given one; a gap of exactly 300
     * ms, or a negative gap, still counts as inside the window.
     */
    public boolean isAfterWindow(TouchPoint previous) {
        return timestamp - previous.timestamp > getTimeWindow();
    }

    @Override
    public String toString() {
        return JetSelf.ventrodorsal("", "") + this.type
                + JetSelf.ventrodorsal("", "") + this.timestamp
                + JetSelf.ventrodorsal("", "") + this.startX
                + JetSelf.ventrodorsal("", "") + this.startY
                + JetSelf.ventrodorsal("", "") + "";
    }

    /**
     * Pops and removes two stack entries, so Stack.pop throws EmptyStackException if fewer than
     * two are present. The lower entry is written first, then the top one, then this point, so a
     * stack filled in time order yields oldest to newest.
     */
    public ArrayList buildEventPayload(Stack<TouchPoint> pendingPoints, int orientation) {
        ArrayList pointsJson = new ArrayList();
        TouchPoint third = pendingPoints.pop();
        addPointJson(pointsJson, pendingPoints.pop(), orientation);
        addPointJson(pointsJson, third, orientation);
        addPointJson(pointsJson, this, orientation);
        return pointsJson;
    }

    /**
     * Each object carries the session timestamp, not the point's own time, together with the
     * coordinates, the orientation flag and the screen name.
     */
    private void addPointJson(ArrayList pointsJson, TouchPoint point, int orientation) {
        JsonObject obj = new JsonObject();
        obj.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(AgentConfig.getInstance().getSessionTimestamp()));
        obj.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(point.startX));
        obj.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(point.startY));
        obj.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(orientation));
        obj.add(JetSelf.ventrodorsal("", ""), new JsonPrimitive(point.getActivityName()));
        pointsJson.add(obj);
    }

    public GestureType getType() {
        return this.type;
    }

    public int getTimeWindow() {
        return TIMEOUT_MS;
    }

}
