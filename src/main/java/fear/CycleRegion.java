/*
 * Two yes-or-no tests, each made against a given target View.
 */
package fear;

import android.view.View;

public interface CycleRegion {

    boolean ventrodorsal(View targetView);
    boolean hula(View targetView);
}
