/*
 * Subclass that exposes AssetBitmapLoader.loadScaledBitmap as createBitmap and adds no behaviour.
 */
package ah;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 资源图片：{@link AssetBitmapLoader} 在这些调用方的名字下（按名字读出并按宽度缩放）。
 */
public class BitmapDraw extends AssetBitmapLoader {

    /**
     * Arguments pass through unchanged.
     */
    public static Bitmap createBitmap(Context context, String name, int width) { return loadScaledBitmap(context, name, width); }
}
