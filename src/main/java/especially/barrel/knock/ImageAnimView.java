/*
 * Wraps an ImageView and runs an endless ObjectAnimator on it from construction. The image comes
 * from the optional image_mipRes attribute or from the setImageSrc overloads. The animator is
 * started in init, started again when the view becomes VISIBLE, and cancelled when the view
 * becomes GONE or is detached from the window.
 */
package especially.barrel.knock;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import hyh.ph.bn.R;

import newly.StringDecoder;

public class ImageAnimView extends RelativeLayout {
    public ImageView imageView;
    /**
     * Null until startAnimation runs at the end of init, which is why every use checks for null.
     */
    public ObjectAnimator animator;


    public ImageAnimView(Context context) {
        this(context, null);
    }

    public ImageAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_image, this);
        imageView = view.findViewById(R.id.imageViewAnim);
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ImageAnimView);
            if (a.hasValue(R.styleable.ImageAnimView_image_mipRes)) {
                int res = a.getResourceId(R.styleable.ImageAnimView_image_mipRes, 0);
                // A resource id of 0 is skipped, leaving the image the inflated layout already
                // has.
                if (res != 0) {
                    setImageSrc(res);
                }
            }
            // The TypedArray is recycled after reading, as the framework requires.
            a.recycle();
        }
        // The animation starts even when no image was given.
        startAnimation(imageView);
    }

    @Override
    public void onDetachedFromWindow() {
        // Cancelling on detach stops the endless animator from running on for a view that is no
        // longer shown.
        if(animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }

    public void setImageSrc(int resId) {
        imageView.setImageResource(resId);
    }

    public void setImageSrc(Bitmap bitmap) {
        imageView.setImageBitmap(bitmap);
    }

    public void setImageSrc(android.graphics.drawable.Drawable drawable) {
        imageView.setImageDrawable(drawable);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // INVISIBLE neither starts nor cancels, so the animation keeps running while hidden.
        if (visibility == VISIBLE) {
            if (animator != null) {
                // Calling start again runs the animation from its first value.
                animator.start();
            }

        } else if (visibility == GONE) {
            if (animator != null) {
                animator.cancel();
            }
        }
    }


    public final void startAnimation(View view) {
        // Animates a float property whose name is decoded at runtime through 0.4, 1 and 0.4, so
        // with the 3000 ms duration it reaches 1 at about 1500 ms and returns.
        animator = ObjectAnimator.ofFloat(view, StringDecoder.decode("", ""), 0.4f, 1f, 0.4f);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setDuration(3000);
        // Each cycle restarts at 0.4, which is also where the previous cycle ended, so there is no
        // visible jump between cycles.
        animator.setRepeatMode(ObjectAnimator.RESTART);
        animator.start();
    }
}
