/*
 * Reads display measurements from Android resources through one lazily created shared instance.
 * Each method takes the context or view to query and keeps no state of its own.
 */
package util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public class ScreenUtil {
    public static ScreenUtil instance;

    public static synchronized ScreenUtil getInstance() {
        if (instance == null) {
            instance = new ScreenUtil();
        }
        return instance;
    }

    //获取状态栏高度
    public int getStatusBarHeight(View view) {
        int result = 0;
        // Looks up the platform dimension named status_bar_height by name; a resource id of 0
        // means it was not found, and the method then returns 0.
        int resourceId = view.getContext().getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = view.getContext().getResources()
                    .getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 获取屏幕的高度
     *
     * @param context context
     * @return 屏幕的高度
     */
    public int getScreenHeight(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.heightPixels;
    }

    /**
     * 获取屏幕的宽度
     *
     * @param context context
     * @return 屏幕的宽度
     */
    public int getScreenWidth(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return displayMetrics.widthPixels;
    }
    /**
     * Falls back to 1.0 if reading the display metrics throws; 1.0 is the baseline density, where
     * one dp equals one pixel.
     */
    public float getDensity(Context context){
        try{
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            return displayMetrics.density;
        }catch (Exception e){
            return 1.0f;
        }
     }
}
