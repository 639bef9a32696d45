/*
 * Groups device and window helpers: a lazily created shared instance, a hardware address reader,
 * dp-to-pixel conversion, screen and bar sizes, build and package info, and reflection-based
 * window flag toggles. Many lookups take their interface, resource, class or field names from
 * StringDecoder.decode, so the target of each lookup depends on that call. Several methods catch
 * failures and return an empty string, 1 or false instead of throwing. The instance methods keep
 * no state, so the singleton only supplies one shared object to call them on.
 */
package cultural;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.net.SocketException;

import newly.StringDecoder;

public class DeviceUtils {

    /**
     * Null until the first getInstance call.
     */
    public static DeviceUtils instance;

    /**
     * Synchronized on the class, so two threads making the first call cannot both see null and
     * create separate objects.
     */
    public synchronized static DeviceUtils getInstance() {
        if (instance == null) {
            instance = new DeviceUtils();
        }

        return instance;
    }

    // Last two characters of the prefixed hex form of the byte
    public static String toHexPair(byte b) {
        // Integer.toHexString sign-extends negative bytes, so (byte) 0xAB gives "ffffffab" and the
        // last two characters are "ab". For small values the hex part has one character, so the
        // prefix must supply at least one more or substring throws.
        String str = StringDecoder.decode("", "") + Integer.toHexString((int) b);
        return str.substring(str.length() - 2);
    }

    // 读取当前设备的mac 地址
    public String getMacAddress(Context context) {
        StringBuffer macStr = new StringBuffer();
        String macString;

        try {
            // Returns null when no interface has the decoded name, which sends control to the
            // Wi-Fi fallback.
            NetworkInterface networkInterface = NetworkInterface.getByName(StringDecoder.decode("", ""));
            if (networkInterface == null) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(StringDecoder.decode("", ""));
                // This address can be null; the check after the try turns that into an empty
                // string.
                macString = wifiManager.getConnectionInfo().getMacAddress();
            } else {
                byte[] addr = networkInterface.getHardwareAddress();

                // A missing address or one of a single byte gives an empty string rather than a
                // one-pair result.
                if (addr != null && addr.length > 1) {
                    for (int i = 0; i < addr.length; i++) {
                        // The separator goes between pairs and not after the last one, so six
                        // bytes give six pairs and five separators.
                        if (i == addr.length - 1) {
                            macStr.append(toHexPair(addr[i]));
                        } else {
                            macStr.append(toHexPair(addr[i]));
                            macStr.append(StringDecoder.decode("", ""));
                        }
                    }

                    macString = macStr.toString();
                } else {
                    macString = "";
                }
            }
        } catch (SocketException e) {
            macString = "";
        }

        if (macString == null)
            macString = "";

        return macString;
    }

    public float getDensity(Context context) {
        try {
            return context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
        }
        // Falls back to a density of 1, which makes dp equal px, when the display metrics cannot
        // be read.
        return 1;
    }

    public int dp(float value, Context context) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. At density 2.75, dp(10) is
        // 27.5 + 0.5 = 28.0, which gives 28.
        return (int) (getDensity(context) * value + 0.5f);
    }

    public static String getDeviceInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + " " + StringDecoder.decode("", "") + " " + getOsVersion();
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getModel() {
        String model = Build.MODEL;
        // Never returns null, so callers can concatenate or compare without a check.
        return model == null ? "" : model;
    }

    public boolean isAppInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;

        try {
            // Flags 0 asks for no extra package details. NameNotFoundException leaves packageInfo
            // null, so an absent package gives false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
        }

        return packageInfo != null;
    }

    // Pixel size of a dimension resource looked up by name, 0 if it does not exist
    public int getDimensionSize(View view) {
        int result = 0;
        int resourceId = view.getContext().getResources().getIdentifier(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));

        // getIdentifier returns 0 when no resource matches, so only positive ids are read.
        if (resourceId > 0) {
            result = view.getContext().getResources().getDimensionPixelSize(resourceId);
        }

        return result;
    }

    // Height the view takes when it may be as tall as it likes
    public int measureHeight(View view) {
        // UNSPECIFIED in both directions lets the view report its preferred size with no parent
        // limit. This call overwrites the view's measured size until the next layout pass.
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(unspecified, unspecified);
        return view.getMeasuredHeight();
    }

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    // Returns the looked-up dimension when the real display is taller than the usable area by about that much
    public static int getInsetBarHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();

        // getSize gives the area apps may use, while getRealSize gives the whole display. Their
        // height difference is the space taken by system decorations.
        display.getSize(size);
        display.getRealSize(realSize);

        int height;
        Resources resources = activity.getResources();
        int resourceId = resources.getIdentifier(StringDecoder.decode("", ""), StringDecoder.decode("", ""), StringDecoder.decode("", ""));

        height = resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;

        // Allows 10 px of slack. With a dimension of 126, a real height of 2400 and a usable
        // height of 2274, the gap is 126 > 116, so 126 is returned. A missing resource makes
        // height 0, and then the result is 0 in every case.
        if (realSize.y - size.y > height - 10) {
            return height;
        }

        return 0;
    }

    public boolean hasExpectedFormat(String value) {
        // Needs the decoded prefix and exactly 11 characters. A null value throws
        // NullPointerException.
        return value.startsWith(StringDecoder.decode("", "")) && value.length() == 11;
    }

    // Sets or clears a flag through a method of the window found by reflection
    public boolean setReflectedWindowFlag(Window window, boolean enabled) {
        if (window != null) {
            // Uses the runtime class of the window, so the method is looked up on its concrete
            // subclass.
            Class clazz = window.getClass();
            try {
                Class flagOwner = Class.forName(StringDecoder.decode("", ""));
                java.lang.reflect.Field field = flagOwner.getField(StringDecoder.decode("", ""));
                int flag = field.getInt(flagOwner);
                // Looks up a public method taking two ints. It is called with (flag, flag) to
                // enable and (0, flag) to disable, so the second argument is flag in both cases.
                Method flagSetter = clazz.getMethod(StringDecoder.decode("", ""), int.class, int.class);
                if (enabled) {
                    flagSetter.invoke(window, flag, flag);
                } else {
                    flagSetter.invoke(window, 0, flag);
                }
                // Any reflection failure on the way, such as a missing class, field or method,
                // skips this and returns false.
                return true;
            } catch (Exception e) {

            }
        }

        return false;
    }

    // Sets or clears a bit in a hidden field of the window's layout params
    public boolean setLayoutParamsFlag(Window window, boolean enabled) {
        boolean result = false;
        if (window != null) {
            try {
                WindowManager.LayoutParams lp = window.getAttributes();
                Field flagField = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode("", ""));
                Field flagsField = WindowManager.LayoutParams.class.getDeclaredField(StringDecoder.decode("", ""));
                flagField.setAccessible(true);
                flagsField.setAccessible(true);
                // getInt(null) works only for a static field. A failure here is caught like every
                // other reflection error and leaves result false.
                int bit = flagField.getInt(null);
                int value = flagsField.getInt(lp);
                if (enabled) {
                    // With bit 0x4 and value 0x1, enabling gives 0x5 and disabling gives back 0x1.
                    // Other bits are never touched.
                    value |= bit;
                } else {
                    value &= ~bit;
                }
                flagsField.setInt(lp, value);
                // Writing the params back through setAttributes is what hands the changed flags to
                // the window. Editing lp alone would not.
                window.setAttributes(lp);
                result = true;
            } catch (Exception e) {
            }
        }

        return result;
    }

}
