package leader;

import android.annotation.SuppressLint;
import android.view.View;

public class LegacyViewCompat extends LeftTopRightBottomCompat {

    // Cleared once View.setTransitionVisibility turns out to be missing, so later calls set the visibility.
    public static boolean transitionVisibilitySupported = true;

    @SuppressLint("NewApi")
    @Override
    public void setTransitionVisibility(View view, int visibility) {
        if (transitionVisibilitySupported) {
            try {
                view.setTransitionVisibility(visibility);
                return;
            } catch (NoSuchMethodError e) {
                transitionVisibilitySupported = false;
            }
        }
        super.setTransitionVisibility(view, visibility);
    }
}
