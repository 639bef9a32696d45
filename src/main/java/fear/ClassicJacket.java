/*
 * Extends WishMoral: reports a NuclearGreatest style, takes primary colours, height, offset and
 * percent updates and ResistPrivate states, and returns an int from shamoy.
 */
package fear;

import android.view.View;

public interface ClassicJacket extends WishMoral {

    NuclearGreatest getSpinnerStyle();

    void setPrimaryColors(int... colors);

    void biedermeier(ChairHand layout, int height, int extendHeight);

    void ventrodorsal(ChairHand layout, int height, int extendHeight);

    void hulda(float percent, int offset, int height);

    void nous(boolean isDragging, float percent, int offset, int height, int maxDragHeight);

    void nombles(ResistPrivate oldState, int height, int maxDragHeight);

    boolean helix();

    int shamoy(ChairHand layout, boolean success);

    View getView();

}
