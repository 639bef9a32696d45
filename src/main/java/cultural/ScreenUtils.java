/*
 * Wraps DeviceUtils with alias methods, most of which forward to a single DeviceUtils call: dpToPx
 * and dp2px both call dp, and all three view-inset names call getDimensionSize.
 */
package cultural;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * 屏幕工具的另一个名字：{@link DeviceUtils} 本身，dp 换算、密度、状态栏与导航栏高度转交它的同名方法。
 */
public class ScreenUtils extends DeviceUtils {

    public static ScreenUtils shared;

    public synchronized static ScreenUtils getInstance() {
        if (shared == null) {
            shared = new ScreenUtils();
        }
        return shared;
    }

    public int dpToPx(float value, Context context) { return dp(value, context); }

    public int dp2px(float value, Context context) { return dp(value, context); }

    public float ratio(Context context) { return getDensity(context); }

    public float density(Context context) { return getDensity(context); }

    /**
     * Unlike ratio and density, getScale ignores its context and reads the density of the system
     * resources, so it shows the device default and not the given context's configuration.
     */
    public float getScale(Context context) { return android.content.res.Resources.getSystem().getDisplayMetrics().density; }

    public int screenHeight(Context context) { return getScreenHeight(context); }

    public int getStatusBarHeight(View view) { return getDimensionSize(view); }

    public int getTopInset(View view) { return getDimensionSize(view); }

    public int getNavBarOffset(View view) { return getDimensionSize(view); }

    public int getNavBarHeight(Activity activity) { return getInsetBarHeight(activity); }
}
