/*
 * Groups alias names for AssetBitmapLoader. decodeResource, decode and load each read an unscaled
 * bitmap by name, and loadScaled reads one scaled to a width.
 */
package ah;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 资源图片：AssetBitmapLoader 在这些调用方的名字下（按名字读出，或按宽度缩放）。
 */
public class BitmapUtil extends AssetBitmapLoader {

    public static Bitmap decodeResource(Context context, String name) {
        return loadBitmap(context, name);
    }

    public static Bitmap decode(Context context, String name) {
        return loadBitmap(context, name);
    }

    public static Bitmap load(Context context, String name) {
        return loadBitmap(context, name);
    }

    /**
     * The width goes to loadScaledBitmap unchanged.
     */
    public static Bitmap loadScaled(Context context, String name, int width) {
        return loadScaledBitmap(context, name, width);
    }
}
