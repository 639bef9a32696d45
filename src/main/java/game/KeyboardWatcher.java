package game;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

public class KeyboardWatcher {
    public View decorView;
    public int lastHeight;
    public KeyboardListener listener;

    public KeyboardWatcher(Activity activity) {
        decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                decorView.getWindowVisibleDisplayFrame(r);
                int currentHeight = r.height();
                System.out.println("" + currentHeight);
                if (lastHeight == 0) {
                    lastHeight = currentHeight;
                    return;
                }

                if (lastHeight == currentHeight) {
                    return;
                }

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

    public static void attach(Activity activity, KeyboardListener listener) {
        KeyboardWatcher watcher = new KeyboardWatcher(activity);
        watcher.setListener(listener);
    }
}
