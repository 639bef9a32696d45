/*
 * Collects status and navigation bar settings on one object and writes them to the activity's
 * window in apply. color and fits are boxed so that null means leave it as it is. darkFont is
 * applied every time, and when false it clears the light-status flag.
 */
package cite;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 状态栏样式：with(activity) 取一个设置，链式设颜色、深色字、透明、导航栏深色图标与 fitsSystemWindows，apply() 写到窗口。
 */
public class StatusBarStyle {
    public Activity activity;
    public Integer color;
    public boolean darkFont;
    public Boolean fits;
    public boolean darkNavigation;

    public static StatusBarStyle with(Activity activity) {
        StatusBarStyle style = new StatusBarStyle();
        style.activity = activity;
        return style;
    }

    public StatusBarStyle statusBarColor(int colorRes) {
        // Resolves the resource to a color int now, so the activity must already be set.
        color = activity.getResources().getColor(colorRes);
        return this;
    }

    public StatusBarStyle transparent() {
        // Zero is a fully transparent color int.
        color = 0;
        return this;
    }

    public StatusBarStyle darkFont(boolean dark) {
        darkFont = dark;
        return this;
    }

    public StatusBarStyle navigationDarkIcons(boolean dark) {
        darkNavigation = dark;
        return this;
    }

    public StatusBarStyle fitsSystemWindows(boolean fit) {
        fits = fit;
        return this;
    }

    /** The style as set (the builder is the style). */
    public StatusBarStyle build() {
        return this;
    }

    public void apply() {
        Window window = activity.getWindow();
        if (color != null) {
            window.setStatusBarColor(color);
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status flag changes here; the other visibility flags are kept as read.
        decor.setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The light navigation flag is only ever added; false leaves the flag as it already is.
        if (darkNavigation) {
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Acts on the first child of the content view, so the layout must already be set.
        if (fits != null && content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fits);
        }
    }

    public void destroy() {
        // Drops the activity reference that apply and statusBarColor use, so destroy must come
        // last.
        activity = null;
    }
}
