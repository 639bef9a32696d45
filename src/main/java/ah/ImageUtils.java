/*
 * Two aliases: decodeDrawable returns a Drawable scaled to the given width, and decodeBitmap
 * returns an unscaled Bitmap, both from AssetBitmapLoader.
 */
package ah;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * 资源图片：AssetBitmapLoader 在活体检测页的名字下。
 */
public class ImageUtils extends AssetBitmapLoader {

    public static Drawable decodeDrawable(Context context, String name, int width) {
        return loadScaledDrawable(context, name, width);
    }

    public static Bitmap decodeBitmap(Context context, String name) {
        return loadBitmap(context, name);
    }
}
