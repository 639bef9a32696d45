package restore;

import android.view.View;

import committee.TaskHost;

import theme.TaskListener;

/**
 * 视图控制任务
 */
public abstract class ViewTask implements Runnable {
    public float[] coords = new float[2];
    public View target;
    public TaskHost host;
    public TaskListener listener;
    public float endValue;
    public float startValue;

    public ViewTask(TaskHost host, float startValue, float endValue, TaskListener listener, View target) {
        this.host = host;
        this.startValue = startValue;
        this.endValue = endValue;
        this.listener = listener;
        this.target = target;
    }
}
