/*
 * Runs each dispatched trail through two stages. recordPoint debounces the trail against a 300 ms
 * interval and requests a screenshot for each trail that passes. handlePoint keeps only DOWN
 * points and hands them to pushPoint. pushPoint slides a window over the last three DOWN points.
 * When all three fall within TouchPoint's time window and move threshold, it adds one three-point
 * Event to HarvestData, once per unbroken run of such points.
 */
package com.networkbench.agent.impl.touch.gesture;

import android.content.res.Configuration;

import com.networkbench.agent.impl.harvest.HarvestData;
import com.networkbench.agent.impl.session.Event;
import com.networkbench.agent.impl.session.screen.NBSScreenShotController;
import com.networkbench.agent.impl.util.AgentConfig;
import com.networkbench.agent.impl.util.AgentLog;

import java.util.ArrayList;
import java.util.Stack;

import newly.JetSelf;

public class GestureTracker {
    private static final String TAG = JetSelf.ventrodorsal("", "");
    /**
     * Set when a run emits its event and cleared only when a later point breaks the run. Four
     * quick close taps therefore give one event, not two.
     */
    public boolean reported = false;
    private static final int MIN_INTERVAL_MS = 300;
    private static final int MAX_GAP_MS = 10000;
    private long lastTime = 0L;
    /**
     * previous and current are the two DOWN points before the incoming one; last is the latest
     * trail that passed debouncing.
     */
    public TouchPoint previous;
    public TouchPoint current;
    public TouchPoint last;
    /**
     * Holds every DOWN point pushed while not paused; emitEvent pops from it and then clears it.
     */
    public Stack<TouchPoint> history = new Stack<TouchPoint>();

    public void onGesture(final MotionTrail pressTrail) {
        AgentLog.debug(TAG, JetSelf.ventrodorsal("", "") + pressTrail.toString());
        recordPoint(pressTrail);
        handlePoint(pressTrail);
    }

    public void recordPoint(final MotionTrail pressTrail) {
        // A trail that arrives within 300 ms of the last accepted one is queued on that trail
        // instead of getting its own screenshot.
        if (isDebounced(pressTrail)) {//过滤短时间重复的点击
            AgentLog.debug(TAG, JetSelf.ventrodorsal("", "") + pressTrail.getType().name());
            //合并trail数据到上一个节点
            last.trails.add(pressTrail);
            return;
        }

        AgentLog.debug(TAG, JetSelf.ventrodorsal("", "") + pressTrail.getType());
        last = pressTrail;
        captureScreenshot(System.currentTimeMillis(), pressTrail);

    }

    public void pushPoint(TouchPoint point) {
        // While paused, DOWN points are dropped entirely: they are not checked, not added to
        // history and do not move the window.
        if (AgentConfig.pauseFlag != 0) {
            AgentLog.debug(TAG, JetSelf.ventrodorsal("", ""));
            return;
        }

        // A run needs three points, so the first two pushes after start or after a RESET only fill
        // previous and current.
        if (current != null && previous != null) {
            if (isContinuation(point)) {
                if (!reported) {
                    emitEvent(point);
                    reported = true;
                }
            } else {
                reported = false;
            }
        }
        history.add(point);
        previous = current;
        current = point;
    }


    /**
     * Both time gaps must be at most 300 ms and both hops at most 100 px. Points at 0, 250 and 500
     * ms pass the time test; 0, 250 and 600 ms fail it because the second gap is 350 ms.
     */
    public boolean isContinuation(TouchPoint point) {
        final boolean xTimeTooBig = point.isAfterWindow(current);
        final boolean yTimeTooBig = current.isAfterWindow(previous);
        final boolean xDistTooBig =
                (previous.isMovedBeyondThreshold(current) || current.isMovedBeyondThreshold(point));
        if (xTimeTooBig || yTimeTooBig || xDistTooBig) {
            return false;
        }
        return true;
    }

    public void handlePoint(TouchPoint touchPoint) {
        if (!AgentConfig.getInstance().isTouchTrackingEnabled()) {
            return;
        }

        // RESET clears only the window; history and the reported flag are left as they are.
        if (touchPoint.getType() == GestureType.RESET) {
            AgentLog.debug(TAG, JetSelf.ventrodorsal("", ""));
            reset();
            return;
        }

        if (!isDown(touchPoint.getType())) {
            AgentLog.debug(TAG, JetSelf.ventrodorsal("", "") + touchPoint.getType());
            return;
        }

        pushPoint(touchPoint);
    }

    private boolean isDown(GestureType type) {
        return type == GestureType.DOWN;
    }

    private void reset() {
        previous = null;
        current = null;
    }

    /**
     * Runs before the new point is pushed, so the top two history entries are current and
     * previous. buildEventPayload pops them and appends the anchor, giving the points in time
     * order, and clear then discards everything older.
     */
    private void emitEvent(TouchPoint anchor) {

        // 在三个点中对点击事件进行处理
        Event spanData = new Event(JetSelf.ventrodorsal("", ""), 3, null);
        ArrayList points = anchor.buildEventPayload(history, getOrientationType());
        spanData.getAttributes().put(JetSelf.ventrodorsal("", ""), points);
        HarvestData.getSpanDatas().addEvent(spanData);
        history.clear();
    }

    /**
     * lastTime advances only when a trail is accepted. Trails at t, t+200 and t+400 give accept,
     * reject (200 < 300), accept.
     */
    public boolean isDebounced(TouchPoint point) {
        AgentLog.debug(TAG, JetSelf.ventrodorsal("", "") + point.getTimestamp());
        if (point.getTimestamp() - lastTime < getMinInterval()) {
            AgentLog.debug(TAG, JetSelf.ventrodorsal("", "") + lastTime);
            return true;
        }
        lastTime = point.getTimestamp();
        AgentLog.debug(TAG, JetSelf.ventrodorsal("", "") + lastTime);
        return false;
    }

    public int getMaxGap() {
        return MAX_GAP_MS;
    }

    public int getMinInterval() {
        return MIN_INTERVAL_MS;
    }

    /**
     * Asks the screen-shot controller for a capture tagged with the given time and trail; no
     * bitmap is passed.
     */
    public void captureScreenshot(long timestamp, MotionTrail pressTrail) {

        NBSScreenShotController shotController = NBSScreenShotController
                .getShotController(NBSScreenShotController.ShotControllerType.SCREEN_SHOT_TYPE);

        shotController.doShot(timestamp, pressTrail, null);
    }

    // 0 for portrait, 1 otherwise
    public int getOrientationType() {
        boolean portrait = AgentConfig.getInstance().getContext()
                .getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_PORTRAIT;
        return portrait == true ? 0 : 1;
    }
}
