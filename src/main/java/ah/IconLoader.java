/*
 * Exposes AssetBitmapLoader.loadBitmap under the name loadIcon; icons get no special handling.
 */
package ah;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 资源图片：{@link AssetBitmapLoader} 在这些调用方的名字下（按名字读出图标）。
 */
public class IconLoader extends AssetBitmapLoader {

    public static Bitmap loadIcon(Context context, String name) { return loadBitmap(context, name); }
}
