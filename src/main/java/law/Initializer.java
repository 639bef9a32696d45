/*
 * Rewrites the density of the app's and the activity's display metrics so that a 375dp-wide design
 * fills the screen width. Example: a screen 1080px wide gives density 2.88 and densityDpi 460 (160
 * × 2.88 = 460.8, truncated). scaledDensity keeps the system's font ratio: a system with density 3
 * and scaledDensity 3.3 (ratio 1.1) gives 3.168.
 */
package law;

import android.app.Activity;
import android.app.Application;
import android.util.DisplayMetrics;

/**
 * 每个页面的屏幕适配：以 375dp 宽的设计稿为准，按屏幕宽度改写应用与页面的 density（字体比例照系统原来的）。
 */
public class Initializer {
    public static final float DESIGN_WIDTH = 375f;
    public static float systemDensity = 0;
    public static float systemScaledDensity = 0;

    public static void init(Application app, Activity activity) {
        DisplayMetrics appMetrics = app.getResources().getDisplayMetrics();
        // Captured only on the first call, before any rewrite; later calls read app metrics that
        // are already changed, so the original ratio must come from here.
        if (systemDensity == 0) {
            systemDensity = appMetrics.density;
            systemScaledDensity = appMetrics.scaledDensity;
        }
        float density = appMetrics.widthPixels / DESIGN_WIDTH;
        float scaledDensity = density * (systemScaledDensity / systemDensity);
        int densityDpi = (int) (DisplayMetrics.DENSITY_DEFAULT * density);
        apply(appMetrics, density, scaledDensity, densityDpi);
        apply(activity.getResources().getDisplayMetrics(), density, scaledDensity, densityDpi);
    }

    public static void apply(DisplayMetrics metrics, float density, float scaledDensity, int densityDpi) {
        metrics.density = density;
        metrics.scaledDensity = scaledDensity;
        metrics.densityDpi = densityDpi;
    }
}
