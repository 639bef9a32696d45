/*
 * Serves as the base for Runnable view tasks that carry a chart viewport, a target view, a
 * TransformHelper and a start and end value, all set once in the constructor, with run left to
 * subclasses.
 */
package restore;

import android.view.View;

import committee.ChartViewPort;

import theme.TransformHelper;

/**
 * 视图控制任务
 */
public abstract class ViewTask implements Runnable {
    public float[] coords = new float[2];
    public View target;
    public ChartViewPort host;
    public TransformHelper listener;
    public float endValue;
    public float startValue;

    public ViewTask(ChartViewPort host, float startValue, float endValue, TransformHelper listener, View target) {
        this.host = host;
        this.startValue = startValue;
        this.endValue = endValue;
        this.listener = listener;
        this.target = target;
    }
}
