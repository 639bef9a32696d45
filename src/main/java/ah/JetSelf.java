/*
 * Static forwarders that do not subclass AssetBitmapLoader, so each one calls its methods through
 * the class name.
 */
package ah;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * 资源图片加载的另一个名字：各成员转交 {@link AssetBitmapLoader}。
 */
public class JetSelf {

    public static Bitmap hula(Context context, String name) { return AssetBitmapLoader.loadBitmap(context, name); }

    public static Drawable hulda(Context context, String name) { return AssetBitmapLoader.loadDrawable(context, name); }

    /**
     * The two variants that take a width return a Bitmap and a Drawable respectively.
     */
    public static Bitmap munich(Context context, String name, int width) { return AssetBitmapLoader.loadScaledBitmap(context, name, width); }

    public static Drawable imprudent(Context context, String name, int width) { return AssetBitmapLoader.loadScaledDrawable(context, name, width); }
}
