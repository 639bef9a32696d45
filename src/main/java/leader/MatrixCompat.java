/*
 * Wraps three View matrix calls, each guarded by its own static flag. Each method calls the View
 * method directly. The first time the runtime lacks that method, it catches NoSuchMethodError and
 * clears the flag, so later calls return at once. The flags are static and shared by every
 * instance, and once cleared they stay false for the life of the process. On the fallback path the
 * passed Matrix is never written.
 */
package leader;

import android.annotation.SuppressLint;
import android.graphics.Matrix;
import android.view.View;

public class MatrixCompat extends ViewCompatBase {

    // Cleared once the matching View method turns out to be missing, so later calls skip it.
    public static boolean animationMatrixSupported = true;
    public static boolean transformToLocalSupported = true;
    public static boolean transformToGlobalSupported = true;

    @SuppressLint("NewApi")
    @Override
    public void transformMatrixToGlobal(View view, Matrix outLocalToGlobal) {
        if (transformToGlobalSupported) {
            try {
                // On success the View fills outLocalToGlobal in place; the caller owns the Matrix
                // and reads the result from it.
                view.transformMatrixToGlobal(outLocalToGlobal);
            } catch (NoSuchMethodError e) {
                transformToGlobalSupported = false;
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void transformMatrixToLocal(View view, Matrix outGlobalToLocal) {
        if (transformToLocalSupported) {
            try {
                view.transformMatrixToLocal(outGlobalToLocal);
            } catch (NoSuchMethodError e) {
                transformToLocalSupported = false;
            }
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void setAnimationMatrix(View view, Matrix matrix) {
        if (animationMatrixSupported) {
            try {
                view.setAnimationMatrix(matrix);
            } catch (NoSuchMethodError e) {
                animationMatrixSupported = false;
            }
        }
    }

}
