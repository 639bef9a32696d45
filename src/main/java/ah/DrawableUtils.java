/*
 * Alias names for AssetBitmapLoader that return a Drawable, a Drawable scaled to a width, or a
 * plain Bitmap for an asset name. Drawables and ResourceLoaderLegacy extend these names.
 */
package ah;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * 资源图片：{@link AssetBitmapLoader} 在这些调用方的名字下（按名字读出图片或 Drawable，或按宽度缩放）。
 */
public class DrawableUtils extends AssetBitmapLoader {

    public static Drawable getDrawable(Context context, String name) { return loadDrawable(context, name); }

    public static Drawable getSizedDrawable(Context context, String name, int width) { return loadScaledDrawable(context, name, width); }

    public static Bitmap getBitmap(Context context, String name) { return loadBitmap(context, name); }
}
