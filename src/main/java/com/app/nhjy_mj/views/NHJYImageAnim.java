/*
 * RelativeLayout wrapping one ImageView whose alpha pulses without end. Construction inflates the
 * layout, sets an optional drawable from attributes, and starts the animator at once. Later
 * visibility changes and detaching from the window start or cancel that same animator.
 */
package com.app.nhjy_mj.views;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nhjyglobal.app.R;

public class NHJYImageAnim extends RelativeLayout {
    public ImageView imageView;
    public ObjectAnimator animator;

    public NHJYImageAnim(Context context) {
        this(context, null);

    }

    public  NHJYImageAnim(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public NHJYImageAnim(Context context, AttributeSet attributeSet, int int2) {
        super(context, attributeSet, int2);
        initView(context, attributeSet);
    }

    public final void initView(Context context, AttributeSet attributeSet) {
        // Inflates with this as root, so the returned view is this layout and the lookup searches
        // its new children.
        View view = LayoutInflater.from(context).inflate(R.layout.nhjy_view_image ,this);


       imageView = view.findViewById(R.id.imageViewAnim);
        if(null != attributeSet) {
            int[] attrs = com.nhjyglobal.app.R.styleable.ImageAnimView;
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, attrs);
            // Index 0 of ImageAnimView is a drawable reference; a missing value or a zero id
            // leaves the ImageView as inflated.
            if(typedArray.hasValue(0)) {
                int drawableRes = typedArray.getResourceId(0, 0);
                if(drawableRes != 0) {
                    setImageSrc(drawableRes);
                }
            }
            typedArray.recycle();
        }
        startAlphaAnimation(imageView);
    }

    public void setImageSrc(int resId) {
        imageView.setImageResource(resId);
    }

    public final void startAlphaAnimation(View view) {
        // Alpha goes from 0.4 to 1 and back to 0.4 in one 3000 ms cycle, then starts over from 0.4
        // and repeats indefinitely.
        animator = ObjectAnimator.ofFloat(view, "alpha", 0.4f, 1, 0.4f);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setDuration(3000);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
    }

    @Override
    public void onDetachedFromWindow() {
        // Stops the endless animator once the view leaves the window; reattaching does not restart
        // it, and only a later setVisibility(VISIBLE) does.
        if(animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // INVISIBLE leaves the animator running; GONE cancels it, which leaves the image at
        // whatever alpha it had reached.
        if(visibility == View.VISIBLE) {
            //显示
            if(animator != null) {
                animator.start();
            }
        } else if( visibility == View.GONE) {
            if(animator != null) {
                animator.cancel();
            }
        }
    }
}
