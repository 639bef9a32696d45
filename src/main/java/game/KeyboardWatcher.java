/*
 * Detects a soft keyboard appearing or disappearing by watching the height of the window's visible
 * display frame on every global layout of the activity's decor view. The first measurement only
 * sets a baseline; after that, a drop of more than 200 pixels calls onShown with the drop and a
 * rise of more than 200 calls onHidden with the rise, each time moving the baseline to the new
 * height. The listener may be null, in which case heights are still tracked. attach, watch and
 * observe each build a watcher and set its listener, and the nested Listener lets callers override
 * onShow/onHide instead of onShown/onHidden.
 */
package game;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardWatcher {
    public View decorView;
    /**
     * Height stored at the first layout or at the last reported change; 0 means no baseline yet.
     */
    public int lastHeight;
    public KeyboardListener listener;

    public KeyboardWatcher(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                // A soft keyboard covering part of the window makes this frame shorter, so its
                // height is compared against lastHeight.
                decorView.getWindowVisibleDisplayFrame(r);
                int currentHeight = r.height();
                System.out.println("" + currentHeight);
                // A measured height of 0 leaves the baseline unset, so the next layout is again
                // treated as the first.
                if (lastHeight == 0) {
                    lastHeight = currentHeight;
                    return;
                }

                if (lastHeight == currentHeight) {
                    return;
                }

                // Changes of 200 pixels or less leave lastHeight as it was, so small steps add up
                // against the old baseline. Example: 1800 then 1100 calls onShown(700) and stores
                // 1100; a later 1800 calls onHidden(700).
                if (lastHeight - currentHeight > 200) {
                    if (listener != null) {
                        listener.onShown(lastHeight - currentHeight);
                    }

                    lastHeight = currentHeight;
                    return;
                }

                if ((currentHeight - lastHeight) > 200) {
                    if (listener != null) {
                        listener.onHidden(currentHeight - lastHeight);
                    }
                    lastHeight = currentHeight;
                }
            }
        });
    }

    public final void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    public interface KeyboardListener {
        void onShown(int offset);

        void onHidden(int offset);
    }

    /**
     * watch and observe do the same; the watcher is not returned, so this listener stays the one
     * it reports to.
     */
    public static void attach(Activity activity, KeyboardListener listener) {
        KeyboardWatcher watcher = new KeyboardWatcher(activity);
        watcher.setListener(listener);
    }

    /** The keyboard callback under the names its other callers override (onShow/onHide or onShown/onHidden). */
    public interface Listener extends KeyboardListener {
        /**
         * Forwards to onShow, so implementers may override either name; onShow and onHide do
         * nothing by default.
         */
        default void onShown(int offset) {
            onShow(offset);
        }

        default void onHidden(int offset) {
            onHide(offset);
        }

        default void onShow(int offset) {
        }

        default void onHide(int offset) {
        }
    }

    public static void watch(Activity activity, KeyboardListener listener) {
        attach(activity, listener);
    }

    public static void observe(Activity activity, KeyboardListener listener) {
        attach(activity, listener);
    }
}
