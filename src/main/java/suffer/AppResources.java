/*
 * One shared instance holding an optional logo resource id; logo stays null until assigned.
 */
package suffer;

/**
 * 应用的品牌图片：关于页的标志（配置给出时替换布局里的默认标志）。
 */
public class AppResources {
    public static final AppResources instance = new AppResources();
    public Logo logo;

    public static AppResources getInstance() {
        return instance;
    }

    public static class Logo {
        public int resId;

        public int getResId() {
            return resId;
        }
    }
}
