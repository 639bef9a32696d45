/*
 * Does the view work that transitions need using only public View calls: visibility, alpha,
 * setting bounds, mapping a matrix between a view and its root, and turning a matrix into
 * rotation, scale and translation.
 */
package leader;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

/**
 * The view operations that transitions use, done with the public View calls alone; the subclasses
 * ({@link MatrixCompat}, {@link LeftTopRightBottomCompat}, {@link LegacyViewCompat}, {@link TransitionCompat})
 * use the View's own methods where the platform has them.
 */
public class ViewCompatBase {

    public void setTransitionVisibility(View view, int visibility) {
        view.setVisibility(visibility);
    }

    public void setTransitionAlpha(View view, float alpha) {
        view.setAlpha(alpha);
    }

    public float getTransitionAlpha(View view) {
        return view.getAlpha();
    }

    /**
     * Recurses to the root first so that outer levels apply last. At each level the matrix removes
     * the parent's scroll, adds the child's left and top, and then the view's own matrix, so it
     * maps view-local points to root points.
     */
    public void transformMatrixToGlobal(View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View vp = (View) parent;
            transformMatrixToGlobal(vp, matrix);
            matrix.preTranslate(-vp.getScrollX(), -vp.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        Matrix vm = view.getMatrix();
        if (!vm.isIdentity()) {
            matrix.preConcat(vm);
        }
    }

    /**
     * Reverses the global mapping with post-operations and the inverse view matrix; a view matrix
     * that cannot be inverted is skipped.
     */
    public void transformMatrixToLocal(View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if (parent instanceof View) {
            View vp = (View) parent;
            transformMatrixToLocal(vp, matrix);
            matrix.postTranslate(vp.getScrollX(), vp.getScrollY());
        }
        matrix.postTranslate(-view.getLeft(), -view.getTop());
        Matrix vm = view.getMatrix();
        if (!vm.isIdentity()) {
            Matrix inverse = new Matrix();
            if (vm.invert(inverse)) {
                matrix.postConcat(inverse);
            }
        }
    }

    public void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeft(left);
        view.setTop(top);
        view.setRight(right);
        view.setBottom(bottom);
    }

    /**
     * Null or identity resets the pivot to the centre and clears all transforms. Example: a 30°
     * rotation has MSKEW_Y 0.5, so cos is 0.866, MSCALE_X 0.866 gives scaleX 1, and the rotation
     * comes out as 30.
     */
    public void setAnimationMatrix(View view, Matrix matrix) {
        if (matrix == null || matrix.isIdentity()) {
            view.setPivotX(view.getWidth() / 2f);
            view.setPivotY(view.getHeight() / 2f);
            view.setTranslationX(0);
            view.setTranslationY(0);
            view.setScaleX(1);
            view.setScaleY(1);
            view.setRotation(0);
        } else {
            float[] values = new float[9];
            matrix.getValues(values);
            float sin = values[Matrix.MSKEW_Y];
            // cos is taken from sin, so the matrix is read as rotation plus scale only; the sign
            // of MSCALE_X picks the half-turn.
            float cos = (float) Math.sqrt(1 - sin * sin);
            int sign = values[Matrix.MSCALE_X] < 0 ? -1 : 1;
            cos = sign * cos;
            view.setRotation((float) Math.toDegrees(Math.atan2(sin, cos)));
            view.setScaleX(values[Matrix.MSCALE_X] / cos);
            view.setScaleY(values[Matrix.MSCALE_Y] / cos);
            view.setPivotX(0);
            view.setPivotY(0);
            view.setTranslationX(values[Matrix.MTRANS_X]);
            view.setTranslationY(values[Matrix.MTRANS_Y]);
        }
    }
}
