/*
 * Lays out and draws a horizontal seek bar turned a quarter turn: size and measure swap width and
 * height, and drawing is rotated back into the view.
 */
package com.app.nhjy_mj.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * A seek bar drawn upright: it fills from the bottom to the top.
 */
public class NHJYVerticalSeekBar extends AppCompatSeekBar {

    public NHJYVerticalSeekBar(Context context) {
        super(context);
    }

    public NHJYVerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // Rotating by -90 and shifting by the height maps the bar's start to the bottom edge and
        // its end to the top.
        canvas.rotate(-90);
        canvas.translate(-getHeight(), 0);
        super.onDraw(canvas);
    }
}
