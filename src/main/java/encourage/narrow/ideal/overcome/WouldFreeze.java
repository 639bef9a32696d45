/*
 * Text view that scrolls its own text as a marquee by drawing it by hand on each frame. onLayout
 * caches the text, the view size and a start position chosen by the direction string. While
 * running is true, onDraw draws at the current coordinates, steps them by speed and calls
 * invalidate, which schedules the next frame. When running is false the normal TextView drawing is
 * used.
 */
package encourage.narrow.ideal.overcome;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import newly.Strings;

/**
 * 跑马灯
 */
public class WouldFreeze extends AppCompatTextView {
    // 画笔
    public Paint paint = null;
    // 文字宽度
    public float textWidth = 0;
    // 字体大小
    public float textSize = 0;
    // 跑动速度(每次移动多少距离)
    public int speed = 2;
    // 文字x坐标
    public float x = 0;
    // 文字y坐标
    public float y = 0;
    // 横向显示的View的宽度
    public int viewWidth = 0;
    // 纵向显示的View的高度
    public int viewHeight = 0;
    // 文字颜色
    public int textColor = 0;
    // 文字
    public String text = "";
    // 是否跑动
    public boolean running = false;
    // 跑动的方向 ： 左移动，右移动，上移动，下移动
    public String direction = Strings.decode("", "");

    public WouldFreeze(Context context) {
        super(context);
        // This is the TextView's own paint, so measureText uses the view's current text size and
        // typeface.
        paint = super.getPaint();
    }

    public WouldFreeze(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = super.getPaint();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The text and sizes are captured again on every layout, so text set later only shows up
        // after the next layout pass.
        text = super.getText().toString();
        viewWidth = getWidth();
        viewHeight = getHeight();
        if (direction.equals(Strings.decode("", ""))) { // 向左移动
            textWidth = paint.measureText(text);
            // Starting at viewWidth puts the text just past the right edge, so it slides in from
            // off-screen.
            x = viewWidth; // 文字从View右边缘开始
            // The baseline is one text size below the top padding, so the first line sits inside
            // the view rather than above it.
            y = getTextSize() + getPaddingTop();
        } else if (direction.equals(Strings.decode("", ""))) { // 向右移动
            textWidth = paint.measureText(text);
            x = -textWidth;
            y = getTextSize() + getPaddingTop();
        } else if (direction.equals(Strings.decode("", ""))) {// 向上移动
            textSize = getTextSize();
            // The vertical modes leave x at its current value, which is 0 unless it was set
            // earlier.
            y = viewHeight + textSize;
        } else if (direction.equals(Strings.decode("", ""))) {// 向下移动
            textSize = getTextSize();
            y = 0;
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (running) {
            // 向左移动
            if (direction.equals(Strings.decode("", ""))) {
                moveLeft(canvas);
            }
            // 向右移动
            else if (direction.equals(Strings.decode("", ""))) {
                moveRight(canvas);
            }
            // 向上移动
            else if (direction.equals(Strings.decode("", ""))) {
                moveDown(canvas);
            }
            // 向下移动
            else if (direction.equals(Strings.decode("", ""))) {
                moveUp(canvas);
            }
            // Invalidating from inside onDraw keeps the animation going continuously, one speed
            // step per frame.
            invalidate();
        } else {
            super.onDraw(canvas);
        }
    }

    // 往左移动
    public final void moveLeft(Canvas canvas) {
        canvas.drawText(text, 0, text.length(), x, y, paint);
        x -= speed;
        // Example: with viewWidth 300, textWidth 120 and speed 2, x runs from 300 down to -120 in
        // 210 frames, then jumps back to 300.
        if (x <= -(textWidth)) {
            x = viewWidth;
        }
    }

    // 往右移动
    public final void moveRight(Canvas canvas) {
        canvas.drawText(text, 0, text.length(), x, y, paint);
        x += speed;
        if (x >= viewWidth) {
            x = -(textWidth);
        }
    }

    // y坐标递增，文字往下移动
    public final void moveUp(Canvas canvas) {
        canvas.drawText(text, 0, text.length(), x, y, paint);
        y += speed;
        // The limit adds textSize so the baseline passes below the bottom edge before y wraps back
        // to 0.
        if (y >= viewHeight + textSize) {
            y = 0;
        }
    }

    // y坐标递减，文字往上移动
    public final void moveDown(Canvas canvas) {
        canvas.drawText(text, 0, text.length(), x, y, paint);
        y -= speed;
        if (y <= 0) {
            y = viewHeight + textSize;
        }
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public int getSpeed() {
        return speed;
    }

    @Override
    public void setTextColor(int color) {
        textColor = color;
        super.setTextColor(color);
        // The paint used for the hand-drawn text is updated too, so the running marquee shows the
        // new colour.
        paint.setColor(color);
    }

}
