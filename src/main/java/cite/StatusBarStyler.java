/*
 * Gives StatusBarStyle a chainable form: with() binds a new instance to the activity, and each
 * setter calls one inherited method and returns that same instance for the next call.
 */
package cite;

import android.app.Activity;

/**
 * 状态栏样式：{@link StatusBarStyle} 在充币页处的名字。
 */
public class StatusBarStyler extends StatusBarStyle {

    public static StatusBarStyler with(Activity activity) {
        StatusBarStyler style = new StatusBarStyler();
        style.activity = activity;
        return style;
    }

    public StatusBarStyler transparentBar() {
        transparent();
        return this;
    }

    public StatusBarStyler darkText(boolean dark) {
        darkFont(dark);
        return this;
    }

    public StatusBarStyler fitSystemWindows(boolean fit) {
        fitsSystemWindows(fit);
        return this;
    }
}
