/*
 * Custom View that draws a ring-shaped progress indicator. onDraw strokes a background arc, then a
 * progress arc whose sweep is progress/maxProgress of sweepAngle, then two filled end caps.
 * initView must run first because it creates the Paint, the bounds and a ValueAnimator whose
 * frames write progress and request a redraw. setProgress either animates from the current value
 * through that animator or just redraws. The XML constructor also reads the styled attributes and
 * then applies the initial progress.
 */
package reflect.combination.decrease.through;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import hyh.ph.bn.R;

public class CircularProgressView extends View {

  public int progress = 0;
  public int maxProgress = 100;
  public int progressColor = Color.BLUE;
  public int backgroundColor = Color.GRAY;
  public int lineWidth = 20;
  public float startAngle = -90f;
  public float sweepAngle = 360f;
  public boolean useAnimation = true;

  public Paint paint;

  public RectF arcBounds;

  public ValueAnimator animator;

  public int animationDuration = 1000;
  public int initialProgress = 0;

  public CircularProgressView(Context context) {
    super(context);
    initView();
  }

  public CircularProgressView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
    readAttributes(attrs);
    // This runs after readAttributes so the attribute value is used. With animation on, the ring
    // animates up from 0.
    setProgress(initialProgress);
  }

  public final void initView() {
    paint = new Paint();
    paint.setAntiAlias(true);
    arcBounds = new RectF();
    // The initial range comes from maxProgress at creation time. setProgress later replaces the
    // values with setIntValues.
    animator = ValueAnimator.ofInt(0, maxProgress);
    animator.setDuration(animationDuration);

    animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        // Each animation frame overwrites progress with the interpolated value, so the arc grows
        // frame by frame.
        progress = (int) animation.getAnimatedValue();
        invalidate();
      }
    });
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    int width = getWidth() / 2;
    int height = getHeight() / 2;
    // Half of the view size gives the center, and subtracting half the stroke keeps the stroke
    // inside the view. For example, a 200x300 view with lineWidth 20 gives center (100,150) and
    // radius 100-10=90.
    int radius = Math.min(width, height) - lineWidth / 2;

    arcBounds.set(width - radius, height - radius, width + radius, height + radius);

    paint.setColor(backgroundColor);
    paint.setStrokeWidth(lineWidth);
    paint.setStyle(Paint.Style.STROKE);
    canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);

    paint.setColor(progressColor);

    // The progress ring is inset by another half stroke. With radius 90 and lineWidth 20 its
    // bounds have radius 80, so it sits inside the background ring.
    RectF progressBounds = new RectF(width - radius + lineWidth / 2,
        height - radius + lineWidth / 2, width + radius - lineWidth / 2,
        height + radius - lineWidth / 2);
    // For example, progress 25, maxProgress 100 and sweepAngle 360 give a 90 degree sweep starting
    // at -90, which is the top of the circle.
    float sweepAngleProgress = (float) progress * sweepAngle / (float) maxProgress;
    canvas.drawArc(progressBounds, startAngle, sweepAngleProgress, false, paint);

    // (lineWidth / 2)半径
    float capRadius =  lineWidth / 2;
    paint.setStyle(Paint.Style.FILL);
    // The caps sit at the left and right ends of the progress ring's horizontal diameter, at the
    // vertical center, wherever the progress arc actually ends.
    canvas.drawCircle(progressBounds.left, height, capRadius, paint);
    canvas.drawCircle(progressBounds.right, height,capRadius, paint);
  }

  public void setProgress(int progress) {
    if (useAnimation) {
      // This animates from the old value to the new one. this.progress is set to the target right
      // after, and animation frames then keep overwriting it.
      animator.setIntValues(this.progress, progress);
      animator.start();
    } else {
      invalidate();
    }
    this.progress = progress;
  }

  public void setMaxProgress(int maxProgress) {
    // This only stores the value and requests no redraw, so the new scale shows on the next
    // invalidate.
    this.maxProgress = maxProgress;
  }

  public void setProgressColor(int color) {
    progressColor = color;
    invalidate();
  }

  @Override
  public void setBackgroundColor(int color) {
    backgroundColor = color;
    invalidate();
  }

  public void setLineWidth(int width) {
    lineWidth = width;
    invalidate();
  }

  public void setStartAngle(float angle) {
    startAngle = angle;
    invalidate();
  }

  public void setSweepAngle(float angle) {
    sweepAngle = angle;
    invalidate();
  }

  public void setUseAnimation(boolean useAnimation) {
    this.useAnimation = useAnimation;
  }

  public void setAnimationDuration(int duration) {
    animationDuration = duration;
    // The animator is updated as well, because it captured the duration when it was created.
    animator.setDuration(animationDuration);
  }

  public final void readAttributes(AttributeSet attrs) {
    // Attributes that are absent keep the current field values. lineWidth is read as a pixel size,
    // and the typed array is recycled after all values are read.
    TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CircularProgressBar);
    initialProgress = typedArray.getInteger(R.styleable.CircularProgressBar_progress, 0);
    progressColor = typedArray.getColor(R.styleable.CircularProgressBar_progressColor, progressColor);
    backgroundColor = typedArray.getColor(R.styleable.CircularProgressBar_backgroundColor, backgroundColor);
    lineWidth = typedArray.getDimensionPixelSize(R.styleable.CircularProgressBar_lineWidth, lineWidth);

    startAngle = typedArray.getFloat(R.styleable.CircularProgressBar_startAngle, startAngle);
    sweepAngle = typedArray.getFloat(R.styleable.CircularProgressBar_sweepAngle, sweepAngle);

    useAnimation = typedArray.getBoolean(R.styleable.CircularProgressBar_useAnimation, useAnimation);
    animationDuration = typedArray.getInteger(R.styleable.CircularProgressBar_animationDuration, animationDuration);

    typedArray.recycle();
  }
}
