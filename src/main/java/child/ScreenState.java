/*
 * A lazily created singleton that answers orientation from the current resources' configuration.
 */
package child;

import android.content.res.Configuration;

import suffer.ResUtils;

/**
 * 屏幕方向：竖屏或横屏。
 */
public class ScreenState {

    public static ScreenState instance;

    public static synchronized ScreenState getInstance() {
        if (instance == null) {
            instance = new ScreenState();
        }
        return instance;
    }

    public boolean isPortrait() {
        // Anything other than landscape, including an undefined orientation, counts as portrait.
        return ResUtils.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE;
    }
}
