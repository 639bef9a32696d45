/*
 * Provides two alias names, load and decode, which both call loadBitmap with the same arguments.
 */
package ah;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 资源图片：AssetBitmapLoader 在这些调用方的名字下（按名字读出图片）。
 */
public class BitmapLoader extends AssetBitmapLoader {

    public static Bitmap load(Context context, String name) {
        return loadBitmap(context, name);
    }

    /**
     * Identical to load.
     */
    public static Bitmap decode(Context context, String name) {
        return loadBitmap(context, name);
    }
}
