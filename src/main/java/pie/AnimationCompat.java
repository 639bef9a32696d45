/*
 * Posts a Runnable to run on a view's next animation frame by delegating to View.postOnAnimation.
 */
package pie;

import android.annotation.TargetApi;
import android.view.View;

public class AnimationCompat {

    public static void postOnAnimation(View view, Runnable runnable) {
        postOnAnimationApi16(view, runnable);
    }

    @TargetApi(16)
    public static void postOnAnimationApi16(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
