package recognition;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import explosion.succeed.tone.GuideOverlay;

public class OverlayHelper {
    public Activity activity;
    public GuideOverlay overlay;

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
        overlay = new GuideOverlay(activity);
        overlay.setListener(new GuideOverlay.Listener() {

            @Override
            public void onScroll(int downx, float downy) {
            }

            @Override
            public void onClose(int keyCode) {
                landscape.ActivityHelper.close(activity);
            }

            @Override
            public void onShow() {

            }
        });
    }
    public static OverlayHelper create(Activity activity) {
        return new OverlayHelper(activity);
    }

    public void show() {
        this.overlay.show(activity);
    }

    public GuideOverlay getOverlay() {
        return overlay;
    }
}
