/*
 * Inflates a splash view into the activity's decor view once and reuses it on later shows. With
 * isFinish, show schedules closer to run after SHOW_MILLIS. close hands over to the callback's
 * onClose when both a view and a callback exist; otherwise it removes the view itself through
 * dismiss, which also cancels the pending timer. All posting goes through a handler on the main
 * looper.
 */
package barely;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hyh.ph.bn.R;

/**
 * 启动页：盖在页面之上显示启动图，到时或点跳过后移除并回调。
 */
public class SplashPanel {
    /**
     * Delay in milliseconds before closer fires when show is called with isFinish.
     */
    public static final long SHOW_MILLIS = 3000;

    public science.PanelCallback callback;
    public View view;
    public Handler handler = new Handler(Looper.getMainLooper());
    public Runnable closer = new Runnable() {
        @Override
        public void run() {
            close();
        }
    };

    public SplashPanel(science.PanelCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, boolean isFinish) {
        // A missing or finishing activity reports onError with code 1 and an empty message, and
        // nothing is added.
        if (activity == null || activity.isFinishing()) {
            if (callback != null) {
                callback.onError(1, "");
            }
            return;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // Inflated against decor but not attached (false), then added explicitly. A repeated show
        // reuses the existing view and only makes it visible again.
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.view_splash_panel, decor, false);
            TextView skip = view.findViewById(R.id.splash_skip);
            skip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    close();
                }
            });
            decor.addView(view);
        }
        view.setVisibility(View.VISIBLE);
        if (isFinish) {
            // Each timed show posts another closer; dismiss removes every pending closer at once.
            handler.postDelayed(closer, SHOW_MILLIS);
        }
    }

    public void showInBackground(final Activity activity, final boolean isFinish) {
        // Posting to the main looper lets callers on other threads show the panel. The show runs
        // later, not before this method returns.
        handler.post(new Runnable() {
            @Override
            public void run() {
                show(activity, isFinish);
            }
        });
    }

    public final void close() {
        // With both a view and a callback, close only reports onClose(0) and leaves the view
        // attached; it is removed only when dismiss is called.
        if (view != null && callback != null) {
            callback.onClose(0);
        } else {
            dismiss(null);
        }
    }

    public void dismiss(Runnable after) {
        // Cancels any pending timed close so it cannot fire after the view is gone.
        handler.removeCallbacks(closer);
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        // Cleared so that the next show inflates a fresh view.
        view = null;
        if (after != null) {
            after.run();
        }
    }
}
