/*
 * Gesture listener that starts a new touch trace record on every touch down. The record becomes
 * the view tracker's current action info, so page and action arrays built afterwards pick it up.
 * All other gestures are ignored.
 */
package com.networkbench.agent.impl.data.trace;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.networkbench.agent.impl.data.action.ViewActionTracker;
import com.networkbench.agent.impl.util.AgentLog;

import newly.JetSelf;

public class TouchListener implements GestureDetector.OnGestureListener {
    private static final String TAG = JetSelf.ventrodorsal("", "");

    @Override
    public boolean onDown(MotionEvent event) {
        AgentLog.debug(TAG, JetSelf.ventrodorsal("", ""));
        ViewActionTracker.actionInfo = new TouchRecord();
        ViewActionTracker.actionInfo.setCategory(JetSelf.ventrodorsal("", ""));
        ViewActionTracker.actionInfo.setPath("");
        return false;
    }

    @Override
    public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2,
                           float arg3) {
        return false;
    }


    @Override
    public void onLongPress(MotionEvent arg0) {

    }

    @Override
    public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,
                            float arg3) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent arg0) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent arg0) {
        return false;
    }

}
