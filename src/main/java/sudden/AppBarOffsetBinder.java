/*
 * Attaches a listener to each AppBarLayout that is a direct child of a CoordinatorLayout. On every
 * offset change the listener tells callback.setEdgesEnabled whether the app bar is fully expanded
 * and whether it is fully collapsed. Views that are not a CoordinatorLayout are ignored, and
 * nested scrolling on the title bar's layout is switched off before any listener is added.
 */
package sudden;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import fear.LayoutKernel;

public class AppBarOffsetBinder {

    public static void bind(View coordinatorLayout, LayoutKernel titleBar, expectation.ScrollCallback callback) {

        if (coordinatorLayout instanceof CoordinatorLayout) {
            try {
                titleBar.getContainer().getLayout().setNestedScrollingEnabled(false);
                ViewGroup appBarCoordinatorLayout = (ViewGroup) coordinatorLayout;
                for (int i = appBarCoordinatorLayout.getChildCount() - 1; i >= 0; i--) {
                    View view = appBarCoordinatorLayout.getChildAt(i);
                    if (view instanceof AppBarLayout) {
                        AppBarLayout appBarLayout = (AppBarLayout) view;
                        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                int triggerOffset = 0;
                                boolean isAtTop = verticalOffset >= triggerOffset;
                                // With triggerOffset 0, isAtTop holds only at offset 0, when the
                                // bar is fully expanded. isShowTitleBar holds once the offset
                                // reaches minus the total scroll range, for example range 300 and
                                // offset -300.
                                boolean isShowTitleBar = appBarLayout.getTotalScrollRange() + verticalOffset <= triggerOffset;
                                callback.setEdgesEnabled(isAtTop, isShowTitleBar);
                            }
                        });
                    }
                }

            } catch (Throwable e) {
                // A failed cast or call stops the loop here, but listeners already added stay
                // attached.
                e.printStackTrace();
            }

        }
    }

}
