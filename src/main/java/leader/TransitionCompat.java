/*
 * Forwards each transition and matrix helper straight to the View method of the same name. Unlike
 * the flagged MatrixCompat chain, it uses no try/catch or support flag, so a missing View method
 * reaches the caller as NoSuchMethodError.
 */
package leader;

import android.graphics.Matrix;
import android.view.View;

public class TransitionCompat extends LegacyViewCompat {
    @Override
    public void setTransitionVisibility(View view, int normalExit) {
        view.setTransitionVisibility(normalExit);
    }

    @Override
    public void setTransitionAlpha(View view, float alpha) {
        view.setTransitionAlpha(alpha);
    }

    @Override
    public float getTransitionAlpha(View view) {
        return view.getTransitionAlpha();
    }

    @Override
    public void transformMatrixToLocal(View view, Matrix matrix) {
        view.transformMatrixToLocal(matrix);
    }

    @Override
    public void transformMatrixToGlobal(View view, Matrix matrix) {
        view.transformMatrixToGlobal(matrix);
    }

    @Override
    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    @Override
    public void setAnimationMatrix(View view, Matrix matrix) {
        view.setAnimationMatrix(matrix);
    }
}
