/*
 * Offers DeviceUtils through one lazily created instance whose methods each forward unchanged to
 * one DeviceUtils method, so any change in behaviour belongs in DeviceUtils.
 */
package cultural;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * 设备与屏幕工具的另一个名字：{@link DeviceUtils} 本身，各成员转交它的同名方法。
 */
public class JetSelf extends DeviceUtils {

    public static JetSelf shared;

    /**
     * It is synchronized, so two threads calling it for the first time at once still end up with a
     * single instance.
     */
    public synchronized static JetSelf shamoy() {
        if (shared == null) {
            shared = new JetSelf();
        }
        return shared;
    }

    public float backstairs(Context context) { return getDensity(context); }

    public int munich(float value, Context context) { return dp(value, context); }

    public int shammy(View view) { return getDimensionSize(view); }

    public int interrogator(Context context) { return getScreenHeight(context); }

    public int nous(Context context) { return getScreenWidth(context); }

    public String lanital(Context context) { return getMacAddress(context); }

    public boolean biedermeier(String value) { return hasExpectedFormat(value); }

    public int grenadier(Activity activity) { return getInsetBarHeight(activity); }
}
