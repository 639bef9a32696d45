/*
 * Draws a thin loading bar as a filled rectangle whose width is progress percent of the view
 * width. The bar is driven by timed animations rather than by the page percentages themselves.
 * start() runs a slow linear creep from 0 to 95. setWebProgress only starts an inactive bar while
 * below 95; at 95 or more it triggers the finishing animation and then stop(). The finishing set
 * sweeps to 95 if needed, then to 100 while alphaFader runs, and its end listener calls hideIfDone
 * to hide the bar, reset it and return state to STARTED. progressUpdater writes progress and
 * dispatchDraw reads it; the static durations are shared by every instance and rescaled in
 * onSizeChanged.
 */
package distant.plate.basically.discussion;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import newly.JetSelf;

/**
 * @描述：自定义view - WebProgressBar整页加载进度条
 */
public class WebProgressBar extends FrameLayout {

    // 根据整页的宽度决定 duration, 宽度越大, 时间越长!
    public static int durationMs = 8000;

    /**
     * Parsed once per instance in init; when empty, the paint gets the int field default of color
     * instead.
     */
    public static String colorHex = JetSelf.ventrodorsal("", "");

    public static int strokeWidthDp = 3;
    public Animator currentAnimator;
    public int color;
    public int heightPx;
    public Paint paint;

    public boolean active = false;

    /**
     * Base time for the quick sweep up to 95 on completion; scaled by remaining distance in
     * animateProgress and by view width in onSizeChanged.
     */
    public static int shortDurationMs = 450;

    // 默认宽度
    public int viewWidth = 0;

    // 进度
    public float progress = 0;

    /**
     * Cycles STARTED to FINISHING (each animateProgress), FINISHING to FINISHED (stop), then back
     * to STARTED (hideIfDone); setProgress and hideIfDone branch on it.
     */
    public int state = 0;
    private static final int STARTED = 0;
    private static final int FINISHING = 1;
    private static final int FINISHED = 2;

    public WebProgressBar(Context context) {
        this(context, null);
    }
    public WebProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public WebProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
        paint = new Paint();
        color = colorHex.isEmpty() ? color : Color.parseColor(colorHex);
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.SQUARE);
        // Screen width is the gradient span until onSizeChanged replaces it with the measured
        // width.
        viewWidth = context.getResources().getDisplayMetrics().widthPixels;
        heightPx = dpToPx(strokeWidthDp);
    }

    public void start() {
        active = true;
        setVisibility(View.VISIBLE);
        progress = 0;
        animateProgress(false);
    }

    /**
     * @描述：对webview进行progress progress是0~100的
     */
    public void setWebProgress(int progress) {
        // 未达到95%
        if (progress >= 0 && progress < 95) {
            // Values below 95 never move the bar; once active they only reach setProgress, which
            // re-shows a hidden bar and returns before animating.
            if (!active) {
                start();
            } else {
                setProgress(progress);
            }
        } else {
            // setProgress starts the finishing animation while state is not FINISHED, and stop()
            // then marks it FINISHED so hideIfDone can hide the bar once progress hits 100.
            setProgress(progress);
            stop();
        }
    }

    public void setProgress(int progress) {
        setProgress(new Float(progress));
    }

    /**
     * @描述：使用方法，设置颜色，进度，完成
     */
    public void setProgress(float progress) {
        // Reaching 100 while still STARTED, with no animation run since the last reset, hides the
        // bar at once without animating.
        if (state == STARTED && progress == 100) {
            setVisibility(View.GONE);
            return;
        }
        // 如果控件隐藏了，重新显示
        if (getVisibility() == View.GONE) {
            setVisibility(View.VISIBLE);
        }
        if (progress < 95) {
            return;
        }
        // Further values of 95 or more are ignored after stop() has set FINISHED, until hideIfDone
        // resets state.
        if (state != FINISHED) {
            animateProgress(true);
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
    }

    /**
     * @描述：使用方法，设置颜色，进度，完成
     */
    public void setColor(int color) {
        this.color = color;
        paint.setColor(color);
    }

    /**
     * @描述：使用方法，设置颜色，进度，完成
     */
    public void setColor(String hexColor) {
        this.setColor(Color.parseColor(hexColor));
    }

    /**
     * @描述：使用方法，设置颜色，进度，完成
     */
    public void setColor(int color1, int color2) {
        LinearGradient progressLineGradient = new LinearGradient(0, 0, viewWidth, heightPx, color1, color2, Shader.TileMode.CLAMP);
        paint.setShader(progressLineGradient);
    }

    /**
     * @描述：使用方法，设置颜色，进度，完成
     */
    public void setColor(String colorHex1, String colorHex2) {
        this.setColor(Color.parseColor(colorHex1), Color.parseColor(colorHex2));
    }

    /**
     * @描述：使用方法，设置颜色，进度，完成
     */
    public void complete() {
        // Follows the same path as a page reporting 100: finishing animation, then stop().
        this.setWebProgress(100);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The fill is progress/100 of the current width, e.g. 50 on a 1080 px view fills 540 px;
        // height fills the view.
        canvas.drawRect(0, 0, Float.valueOf(((float) progress / 100) * Float.valueOf(getWidth())), getHeight(), paint);
    }

    public final void animateProgress(boolean isCompleted) {
        float finalTarget = 100f;
        if (!isCompleted) {
            finalTarget = 95f;
        }

        // Cancelling also fires the animator's end callbacks, so a cancelled finishing set runs
        // hideIfDone, which resets state to STARTED before state is set to FINISHING below.
        if (currentAnimator != null && currentAnimator.isStarted()) {
            currentAnimator.cancel();
        }

        if (progress == 0) {
            progress = 0.00000001f; // 不能为0
        }

        if (!isCompleted) {
            ValueAnimator anim = ValueAnimator.ofFloat(progress, finalTarget);
            // Duration shrinks with the distance left: from near 0, factor is 0.95 and the creep
            // to 95 takes 0.95 * 8000 = 7600 ms.
            float factor = (1f - (progress / 100f)) - 0.05f;
            anim.setInterpolator(new LinearInterpolator());
            anim.setDuration((long) (factor * durationMs));
            anim.addUpdateListener(progressUpdater);
            anim.start();
            currentAnimator = anim;

        } else {
            ValueAnimator firstAnimator = null;
            // The quick sweep is added only below 95; from 40, factor is 0.55, giving (long) (0.55
            // * 450) = 247 ms.
            if (progress < finalTarget - 5f) {
                firstAnimator = ValueAnimator.ofFloat(progress, finalTarget - 5f);
                float factor = (1f - (progress / 100f)) - 0.05f;
                firstAnimator.setInterpolator(new LinearInterpolator());
                firstAnimator.setDuration((long) (factor * shortDurationMs));
                firstAnimator.setInterpolator(new DecelerateInterpolator(1f));
                firstAnimator.addUpdateListener(progressUpdater);
            }

            ObjectAnimator alphaFader = ObjectAnimator.ofFloat(this, JetSelf.ventrodorsal("", ""), new float[]{1f, 0f});
            alphaFader.setDuration((long) 630);

            // The final 95-to-100 segment plays together with alphaFader, and when firstAnimator
            // exists the pair plays after it.
            ValueAnimator secondAnimator = ValueAnimator.ofFloat(finalTarget - 5f, finalTarget);
            secondAnimator.setDuration(500);
            secondAnimator.addUpdateListener(progressUpdater);

            AnimatorSet result = new AnimatorSet();
            result.playTogether(alphaFader, secondAnimator);

            if (firstAnimator != null) {
                AnimatorSet sequence = new AnimatorSet();
                sequence.play(result).after(firstAnimator);
                result = sequence;
            }
            // Attached to the outermost set, so hideIfDone runs once the whole sequence has ended.
            result.addListener(finishListener);
            result.start();
            currentAnimator = result;
        }

        // Set on both branches; on the completion path setWebProgress's stop() then overwrites it
        // with FINISHED.
        state = FINISHING;
    }

    public AnimatorListenerAdapter finishListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(android.animation.Animator animation) {
            onFinishAnimation(WebProgressBar.this);
        }
    };

    public ValueAnimator.AnimatorUpdateListener progressUpdater = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator valueAnimator) {
            // Each frame stores the animated value and invalidates, so dispatchDraw repaints at
            // the new width.
            progress = (Float) valueAnimator.getAnimatedValue();
            invalidate();
        }
    };

    public static void onFinishAnimation(WebProgressBar progressBar) {
        progressBar.hideIfDone();
    }

    public final void stop() {
        active = false;
        state = FINISHED;
    }

    public final void hideIfDone() {
        // Hides only after a sweep to 100 that followed stop(); progress and alpha are reset so
        // the next start() begins visible and empty. State returns to STARTED in every case.
        if (state == FINISHED && progress == 100) {
            setVisibility(View.GONE);
            progress = 0;
            setAlpha(1f);
        }
        state = STARTED;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here also fires finishListener, so hideIfDone still runs for the detached
        // view.
        if (currentAnimator != null && currentAnimator.isStarted()) {
            currentAnimator.cancel();
            currentAnimator = null;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int width = 0;
        int height = 0;

        // A wrap-content width larger than the screen is clamped to the screen width; any other
        // mode takes the spec size as is.
        if (widthSpecMode == MeasureSpec.AT_MOST
                && widthSpecSize > getContext().getResources().getDisplayMetrics().widthPixels) {
            width = getContext().getResources().getDisplayMetrics().widthPixels;
        } else {
            width = widthSpecSize;
        }

        // A wrap-content height becomes the stroke height heightPx computed in init.
        if (heightSpecMode == MeasureSpec.AT_MOST) {
            height = heightPx;
        } else {
            height = heightSpecSize;
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        viewWidth = getMeasuredWidth();
        // 获得屏幕宽
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        // Narrower views animate proportionally faster: a 540 px view on a 1080 px screen gives
        // 0.5, so 4000 ms and 225 ms. Because the fields are static, the new values apply to every
        // instance.
        if (viewWidth >= screenWidth) {
            // 如果view宽度大于屏幕宽度,使用默认参数
            durationMs = 8000;
            shortDurationMs = 450;
        } else {
            // 根据比例设置
            float bfb = viewWidth / Float.valueOf(screenWidth);
            durationMs = (int) (8000 * bfb);
            shortDurationMs = (int) (450 * bfb);
        }
    }

    public final int dpToPx(float dp) {
        // Rounds to the nearest pixel: 3 dp at density 2.75 is 8.25 + 0.5 = 8.75, truncated to 8
        // px.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + .5f);
    }
}
