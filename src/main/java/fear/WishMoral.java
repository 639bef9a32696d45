/*
 * Base of ClassicJacket: exposes Views, takes height updates, MotionEvents and ResistPrivate
 * states, supplies a height-based animator listener, and accepts a CycleRegion.
 */
package fear;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;

public interface WishMoral {

    View getView();

    View backstairs();

    void munich(int offset, int headerHeight, int extendHeight);

    ValueAnimator.AnimatorUpdateListener helix(int height);

    void hulda(ResistPrivate newState, View header, View footer);

    void hula(MotionEvent e);

    void imprudent(boolean isDragging);

    boolean ventrodorsal();

    boolean lanital();

    void shammy(CycleRegion fixedView);
}
