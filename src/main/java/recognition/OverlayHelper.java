/*
 * Wraps an activity in a SwipeBackLayout so that a swipe closes it. Calls must go create, init,
 * then show: init makes the window and decor backgrounds transparent and builds the layout, and
 * show attaches it to the activity, which fails if init was skipped. Before init, findView returns
 * null.
 */
package recognition;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import explosion.succeed.tone.SwipeBackLayout;

public class OverlayHelper {
    public Activity activity;
    public SwipeBackLayout overlay;

    public OverlayHelper(Activity act) {
        activity = act;
    }

    public View findView(int id) {
        return overlay != null ? overlay.findViewById(id) : null;
    }
    public void init() {
        Window window = activity.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.getDecorView().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        overlay = new SwipeBackLayout(activity);
        overlay.setSwipeListener(new SwipeBackLayout.SwipeListener() {

            @Override
            public void onScrolled(int downx, float downy) {
            }

            @Override
            public void onEdgeChanged(int keyCode) {
                // Any edge change closes the activity through ActivityHelper, whatever key code is
                // passed.
                landscape.ActivityHelper.close(activity);
            }

            @Override
            public void onScrollThresholdPassed() {

            }
        });
    }
    public static OverlayHelper create(Activity activity) {
        return new OverlayHelper(activity);
    }

    public void show() {
        this.overlay.attachToActivity(activity);
    }

    public SwipeBackLayout getOverlay() {
        return overlay;
    }
}
