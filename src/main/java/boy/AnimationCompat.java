/*
 * Schedules a Runnable to run on the view's next animation frame through View.postOnAnimation.
 */
package boy;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

/**
 * 在下一动画帧执行任务
 */
public class AnimationCompat {

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void postOnAnimationApi16(View view, Runnable r) {
        view.postOnAnimation(r);
    }

    /**
     * Always delegates to the API 16 variant, with no check of the running version.
     */
    public static void postOnAnimation(View view, Runnable r) {
        postOnAnimationApi16(view, r);
    }
}
