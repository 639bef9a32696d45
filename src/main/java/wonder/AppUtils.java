/*
 * Static helpers for an Android app: dp-to-pixel conversion, hiding the soft keyboard, reading the
 * full display size, and wiping cookies and web storage through the imported smtt WebView classes.
 * It also keeps a process-wide enabled flag in a static field.
 */
package wonder;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebStorage;

import suffer.ResUtils;

public class AppUtils {

    public static boolean enabled;

    public static int dpToPx(Context ctx, float dp) {
        Resources r = ctx.getResources();
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel. For example,
        // 10 dp at density 2.75 gives 27.5 + 0.5 = 28 pixels.
        return (int) (dp * r.getDisplayMetrics().density + 0.5f);
    }

    //隐藏键盘
    public static void hideKeyboard(Activity act) {
        InputMethodManager imm = (InputMethodManager) act.getSystemService (newly.StringCipher.decrypt("", "")) ;
        // If the service lookup returns null, the keyboard is left as it is and no error is
        // raised.
        if(imm != null)
            imm.hideSoftInputFromWindow(act.getWindow().getDecorView().getWindowToken(), 0) ;
    }

    //获取屏幕尺寸
    public static Integer[] getScreenSize(Window window) {

        // A null window gives null rather than an array, so callers must check before reading
        // index 0 (width) or 1 (height).
        if(window == null) return null;

        Integer [] screen = new Integer[2];

        DisplayMetrics realDisplayMetrics = new DisplayMetrics();

        // getRealMetrics measures the whole display, including system bar areas, so the size can
        // exceed the app's usable window.
        window.getWindowManager().getDefaultDisplay().getRealMetrics(realDisplayMetrics);

        int w = realDisplayMetrics.widthPixels;
        int h = realDisplayMetrics.heightPixels;

        screen[0] = w;
        screen[1] = h;

        return screen;
    }

    // 清除WebView缓存
    public static void clearCookies() {
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(ResUtils.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        //移除
        cookieManager.removeSessionCookie();
        // Session cookies are removed first, then all cookies; flush and sync then write the
        // change out before web storage is deleted.
        cookieManager.removeAllCookies(null);
        cookieManager.flush();
        cookieSyncManager.sync();

        WebStorage webStorage = WebStorage.getInstance();
        webStorage.deleteAllData();
    }

    /**
     * The flag is a plain static field with no synchronization, shared by every caller in the
     * process.
     */
    public static void setEnabled(boolean enabled){
        AppUtils.enabled = enabled;
    }

    public static boolean isEnabled(){
        return enabled;
    }
}
