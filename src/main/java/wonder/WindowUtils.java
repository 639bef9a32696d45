/*
 * fullScreen first zeroes the decor view's padding, then sets the window to match its parent in
 * width and height, leaving no inset around the content.
 */
package wonder;

import android.view.ViewGroup;
import android.view.Window;

/**
 * 窗口工具（{@link AppUtils} 的另一个名字）：fullScreen 让页面窗口去掉四边留白、铺满宽高。
 */
public class WindowUtils extends AppUtils {

    public static void fullScreen(Window window) {
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
