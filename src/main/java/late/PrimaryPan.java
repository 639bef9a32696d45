/*
 * Adds two static aliases to ImageUtils: hulda forwards to processImage, and helix returns
 * getExternalDirPath unchanged.
 */
package late;

import android.content.Context;
import android.net.Uri;

/**
 * 图片工具 {@link ImageUtils} 在聊天页与截图处的名字：hulda 压缩一张图片并把结果交给回调，
 * helix 是存图片的外部目录。
 */
public class PrimaryPan extends ImageUtils {

    public static void hulda(Context context, Uri source, church.JetSelf callback) {
        // The result arrives through the callback, not as a return value.
        processImage(context, source, callback);
    }

    public static String helix() {
        return getExternalDirPath();
    }
}
