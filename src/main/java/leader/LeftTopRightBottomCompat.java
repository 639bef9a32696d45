/*
 * Sets a view's four edges in one call through a guarded View method. The first NoSuchMethodError
 * clears a shared static flag, and every later call then returns without doing anything.
 */
package leader;

import android.annotation.SuppressLint;
import android.view.View;

public class LeftTopRightBottomCompat extends MatrixCompat {

    public static boolean leftTopRightBottomSupported = true;

    @SuppressLint("NewApi")
    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        if (leftTopRightBottomSupported) {
            try {
                view.setLeftTopRightBottom(left, top, right, bottom);
            } catch (NoSuchMethodError e) {
                leftTopRightBottomSupported = false;
            }
        }
    }

}
