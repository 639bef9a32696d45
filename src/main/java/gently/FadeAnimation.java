/*
 * Supplies one ObjectAnimator that animates a float property of the given view, named by a decoded
 * string, from fromAlpha to 1; the default start is 0.
 */
package gently;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

public class FadeAnimation implements exercise.JetSelf {

    public final float fromAlpha;

    public FadeAnimation() {
        this(0F);
    }

    public FadeAnimation(float fromAlpha) {
        this.fromAlpha = fromAlpha;
    }

    @Override
    public Animator[] ventrodorsal(View view) {
        return new Animator[]{
                ObjectAnimator.ofFloat(view, newly.StringCipher.decode("", ""), fromAlpha, 1f)
        };
    }
}
