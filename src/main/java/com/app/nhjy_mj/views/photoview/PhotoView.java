/*
 * Zooms the whole view with pinch gestures: a ScaleGestureDetector multiplies the stored scale and
 * applies it as the view's scaleX and scaleY.
 */
package com.app.nhjy_mj.views.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that a pinch zooms, between its own size and four times it.
 */
public class PhotoView extends AppCompatImageView {
    public float scale = 1f;
    public ScaleGestureDetector detector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Clamped to 1..4: at 3, a factor of 1.5 gives 4.5, which is stored as 4.
                scale = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Always true, so the view keeps receiving the rest of each gesture.
        return true;
    }
}
