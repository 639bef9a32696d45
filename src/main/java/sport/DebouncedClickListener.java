/*
 * Forwards a click to onDebouncedClick only when more than 1000 ms of elapsed realtime have passed
 * since the last forwarded click.
 */
package sport;

import android.os.SystemClock;
import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {

    public long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        if (currentTime - lastClickTime > 1000) {
            // Dropped clicks don't restart the window.
            lastClickTime = currentTime;
            onDebouncedClick(v);
        }
    }

    /**
     * 子类实现此方法处理实际的点击逻辑
     */
    public abstract void onDebouncedClick(View v);
}
