/*
 * Turns Android GestureDetector callbacks into MotionTrail objects that are handed to a
 * GestureTracker. Each onDown closes the open trail, starts a DOWN trail and dispatches it at
 * once. Later callbacks only change that same trail: they retype it, append move events or mark it
 * ended. A scroll arriving 300 ms or more after the open trail was created closes it and
 * dispatches a new SCROLL trail instead. onDown is the only handler that returns true; the rest
 * return false or nothing.
 */
package com.networkbench.agent.impl.touch.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.networkbench.agent.impl.harvest.Harvest;
import com.networkbench.agent.impl.util.AgentLog;

import newly.JetSelf;

public class GestureListener implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {
    private static final String TAG = JetSelf.ventrodorsal("", "");
    private long lastTimestamp;
    private GestureTracker tracker;
    /**
     * Null until the first onDown; from then on it points at the most recently dispatched trail.
     */
    public MotionTrail activeTrail;

    public GestureListener(GestureTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        AgentLog.debug(TAG,JetSelf.ventrodorsal("", "") );
        if (activeTrail == null)
            return false;
        activeTrail.setType(GestureType.DOUBLE_TAP);

        return false;
    }


    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        AgentLog.debug(TAG,JetSelf.ventrodorsal("", ""));
        if (activeTrail == null)
            return false;
        activeTrail.setType(GestureType.DOUBLE_TAP_EVENT);
        if (activeTrail.getEvents().size() < 1){
            activeTrail.addEvent(e);
        }
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        AgentLog.debug(TAG,JetSelf.ventrodorsal("", "") );

        // Closing the old trail makes any further addEvent on it a no-op, even though the tracker
        // may still hold it.
        if (activeTrail != null && !activeTrail.ended) {
            activeTrail.ended = true;
        }

        activeTrail = new MotionTrail(GestureType.DOWN, e, Harvest.currentActivityOrFragmentName, System.currentTimeMillis());
        // Dispatched before any move or tap callbacks fill it in; those later changes apply to the
        // same object the tracker received.
        dispatchTrail(activeTrail);

        return true;
    }


    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        AgentLog.debug(TAG,JetSelf.ventrodorsal("", ""));
        if (activeTrail == null)
            return false;

        // Only the final event e2 is appended. Setting ended afterwards makes later addEvent calls
        // on this trail do nothing.
        activeTrail.addEvent(e2);
        activeTrail.ended = true;
        return false;
    }


    @Override
    public void onLongPress(MotionEvent e) {
        AgentLog.debug(TAG,JetSelf.ventrodorsal("", ""));
        if (activeTrail == null)
            return;
        activeTrail.ended = true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        AgentLog.debug(TAG,JetSelf.ventrodorsal("", ""));
        if (activeTrail == null)
            return false;

        long current = System.currentTimeMillis();

        // Measured from the trail's creation, not from the last scroll. A trail created at 1000 ms
        // takes scroll events up to 1299 ms; a scroll at 1300 ms closes it and starts a new SCROLL
        // trail.
        long duration = current - activeTrail.getTimestamp();
        if (duration >= 300) { //超过300ms的触发算单独新事件
            activeTrail.ended = true;
            // The new trail still goes through the tracker's debounce and screenshot step, but
            // handlePoint ignores it because its type is not DOWN.
            activeTrail = new MotionTrail(GestureType.SCROLL, e2, Harvest.currentActivityOrFragmentName, System.currentTimeMillis());
            this.dispatchTrail(activeTrail);
        } else {
            activeTrail.addEvent(e2);
        }

        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        AgentLog.debug(TAG,JetSelf.ventrodorsal("", ""));
        if (activeTrail == null)
            return false;
        activeTrail.ended = true;
        return false;
    }

    private void dispatchTrail(MotionTrail trail) {
        tracker.onGesture(trail);
    }

    @Override
    public void onShowPress(MotionEvent e) {
        AgentLog.debug(TAG,JetSelf.ventrodorsal("", ""));
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        AgentLog.debug(TAG,JetSelf.ventrodorsal("", ""));
        return false;

    }
}
