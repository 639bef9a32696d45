package ah;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 资源图片：{@link AssetBitmapLoader} 在这些调用方的名字下（按名字读出图片，或按宽度缩放）。
 */
public class BitmapUtils extends AssetBitmapLoader {

    public static Bitmap loadAsset(Context context, String name) { return loadBitmap(context, name); }

    public static Bitmap decodeBitmap(Context context, String name) { return loadBitmap(context, name); }

    /** The app's assets are read through its own context; the resources only name whose. */
    public static Bitmap decodeBitmap(android.content.res.Resources res, String name) { return loadBitmap(suffer.ResUtils.getContext(), name); }

    public static Bitmap decode(Context context, String name) { return loadBitmap(context, name); }

    public static Bitmap decodeResource(Context context, String name) { return loadBitmap(context, name); }
}
