/*
 * Exposes AssetBitmapLoader.loadBitmap as load, with the same context and name.
 */
package ah;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 资源图片：{@link AssetBitmapLoader} 在这些调用方的名字下（按名字读出图片）。
 */
public class ImageLoader extends AssetBitmapLoader {

    public static Bitmap load(Context context, String name) { return loadBitmap(context, name); }
}
