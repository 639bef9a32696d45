/*
 * Progress bar that animates toward a target value instead of jumping to it. setTarget stores the
 * target and, when needed, starts a linear Scroller run. computeScroll is called while the view
 * redraws: it steps the progress along the run, reports each step to the listener, and chains a
 * new run whenever the target has moved past the current progress. When the target reaches the
 * bar's maximum, the scroller is replaced, the target reset to zero and the bar hidden. The target
 * lives in an AtomicInteger that both paths read and write.
 */
package distant.lay.confront.transition;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.Scroller;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 自定义了进度条,及进度动画效果
 */

public class LengthPot extends ProgressBar {

    public final String tag = LengthPot.class.getSimpleName();

    public OnProgressListener progressListener;

    public Scroller scroller;

    public AtomicInteger target = new AtomicInteger();

    public LengthPot(Context context) {
        super(context);
        initScroller(context);
    }

    public LengthPot(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller(context);
    }

    public LengthPot(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initScroller(context);
    }

    public final void initScroller(Context context) {
        scroller = new Scroller(context, new LinearInterpolator());
    }

    public void setOnProgressListener(OnProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setTarget(int target) {
        //如果目标值没变化则不处理
        if (this.target.get() == target) {
            return;
        }

        // getAndSet keeps the previous target, which decides where the new run starts.
        int last = this.target.getAndSet(target);
        target = this.target.get();
        // From a zero target the run covers the whole distance from 0; e.g. target 30 scrolls 0 to
        // 30 over 200 ms.
        if (last == 0 && target > 0) {
            setVisibility(VISIBLE);
            int duration = durationFor(target);
            scroller.startScroll(0, 0, target, 0, duration);
            invalidate();
        } else if (scroller.isFinished() && target > last) {
            int distance = target - last;
            setVisibility(VISIBLE);
            int duration = durationFor(distance);
            scroller.startScroll(last, 0, distance, 0, duration);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Clamped to the final X so the reported progress never passes the run's end.
            int currX = Math.min(scroller.getCurrX(), scroller.getFinalX());
            // The listener is called without a null check, so it has to be set before any run
            // starts.
            progressListener.onProgress(currX);

            setProgress(currX);
            if (currX == scroller.getFinalX()) {
                // Ending the run here sends the next computeScroll into the else branch, which
                // checks the target again.
                scroller.abortAnimation();
            }
            postInvalidate();
        } else {
            int target = this.target.get();
            // Checked first, so the maximum branch below is reached only once progress has caught
            // up with the target.
            if (target > getProgress()) { //目标值大于当前进度
                int distance = target - getProgress();
                int duration = durationFor(distance);
                scroller.startScroll(getProgress(), 0, distance, 0, duration);
                postInvalidate();
            } else if (target >= getMax()) { //达到最大值
                //完成则重置scroller实例
                scroller = new Scroller(getContext(), new LinearInterpolator());
                this.target.set(0);
                //设置GONE
                setVisibility(GONE);
            } else if (target < getProgress()) { //可能出现下一轮目标小于当前进度
                setVisibility(VISIBLE);
                scroller = new Scroller(getContext(), new LinearInterpolator());
                scroller.startScroll(0, 0, target, 0, durationFor(target));
            }
        }
    }

    /**
     * Duration grows by step, not in proportion: 5 or less gives 80 ms, 6 to 20 gives 150 ms,
     * anything larger 200 ms, so long moves run faster per unit.
     */
    public final int durationFor(int distance) {
        if (distance <= 5) {
            return 80;
        } else if (distance <= 20) {
            return 150;
        } else {
            return 200;
        }
    }


    public interface OnProgressListener {
        void onProgress(int progress);
    }
}
