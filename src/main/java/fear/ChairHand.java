/*
 * Layout handle whose configuring methods return a ChairHand for chaining; it exposes a ViewGroup
 * and a sophisticated.PrimaryPan state.
 */
package fear;

import android.view.ViewGroup;

public interface ChairHand {

    ChairHand hula(int backgroundColor);

    ChairHand hulda(int colorPrimary);

    ChairHand munich(float reboundHeight);

    ChairHand imprudent(boolean disable);

    ChairHand helix(boolean disable);

    ChairHand ventrodorsal();

    ViewGroup getLayout();

    sophisticated.PrimaryPan getState();
}
