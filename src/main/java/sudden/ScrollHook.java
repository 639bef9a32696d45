package sudden;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import expectation.ScrollCallback;

import fear.LayoutKernel;

/**
 * Ties a content that is a CoordinatorLayout to its app bars: while an app bar is partly scrolled away the content's
 * start may not be pulled, and its end only once the bar is scrolled away whole.
 */
public final class ScrollHook {

    public static void attach(View content, LayoutKernel kernel, final ScrollCallback callback) {
        if (!(content instanceof CoordinatorLayout)) {
            return;
        }
        ViewGroup layout = (ViewGroup) content;
        for (int i = layout.getChildCount() - 1; i >= 0; i--) {
            View child = layout.getChildAt(i);
            if (child instanceof AppBarLayout) {
                ((AppBarLayout) child).addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        callback.setEdgesEnabled(verticalOffset >= 0,
                                appBarLayout.getTotalScrollRange() + verticalOffset <= 0);
                    }
                });
            }
        }
    }
}
