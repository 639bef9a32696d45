/*
 * Collects click and badge helpers: a badge count display, two click-timing checks that share one
 * last-click timestamp, and a string exclusion test. Because isDoubleClick and isFastClick both
 * overwrite lastClickTime, a call to one moves the point the other measures from.
 */
package recognize;

import android.view.View;
import android.widget.TextView;

/**
 * 点击辅助
 */
public class ClickHelper {
    /**
     * Zero at start, so the first timing check sees a huge gap and returns false.
     */
    public static long lastClickTime;
    public static long clickInterval = 500;

    public static void updateBadge(int count, TextView badge)
    {
        try {
            // Counts of 100 or more show a fixed decoded label instead of the number; zero or
            // negative counts hide the badge.
            if (count > 0) {
                if (count > 99) {
                    badge.setText(newly.StringDecoder.decode("",""));
                } else {
                    badge.setText(String.valueOf(count));
                }
                badge.setVisibility(View.VISIBLE);
            } else {
                badge.setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {
            // Any exception, such as one from a null badge, is logged and the badge is hidden when
            // it exists.
            spiritual.LogUtil.d(newly.StringDecoder.decode("",""));
            if (badge != null)
                badge.setVisibility(View.GONE);
        }
    }

    public synchronized static boolean isDoubleClick()
    {
        long clickTime = System.currentTimeMillis() - lastClickTime;
        lastClickTime = System.currentTimeMillis();
        // The window is 500 plus clickInterval, 1000 ms by default; a clock moving backwards gives
        // a negative gap and counts as no double click.
        boolean bDblClick  = (clickTime > 0 && clickTime < (500 + clickInterval));
        return bDblClick;
    }

    public static boolean isFastClick() {
        long time = System.currentTimeMillis();
        spiritual.LogUtil.d(newly.StringDecoder.decode("","") + time);
        long timeD = time - lastClickTime;
        // The stored time comes from a second clock read, so it can be slightly later than time.
        lastClickTime = System.currentTimeMillis();
        spiritual.LogUtil.d(newly.StringDecoder.decode("","") + lastClickTime);
        // With the default 500 ms, taps 300 ms apart return true and taps 600 ms apart return
        // false.
        return ( timeD >0 && timeD < clickInterval);
    }

    public static boolean isExcluded(String param) {
        // Returns false when param equals one of four decoded strings or contains one of three
        // others; a null param matches none of the equality checks, skips the contains checks and
        // returns true.
        if ((newly.StringDecoder.decode("",""))
                .equals(param)) {
            return false;
        }

        if ((newly.StringDecoder.decode("",""))
                .equals(param)) {
            return false;
        }

        if ((newly.StringDecoder.decode("",""))
                .equals(param)) {
            return false;
        }

        if ((newly.StringDecoder.decode("",""))
                .equals(param)) {
            return false;
        }

        if (param != null && param.contains((newly.StringDecoder.decode("","")))) {
            return false;
        }
        if (param != null && param.contains((newly.StringDecoder.decode("","")))) {
            return false;
        }
        if (param != null && param.contains((newly.StringDecoder.decode("","")))) {
            return false;
        }
        return true;
    }
}
