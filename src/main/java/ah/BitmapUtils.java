/*
 * Provides alias names for AssetBitmapLoader's readers, plus one overload that opens the asset
 * from a Resources object instead of a Context.
 */
package ah;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 资源图片：{@link AssetBitmapLoader} 在这些调用方的名字下（按名字读出图片，或按宽度缩放）。
 */
public class BitmapUtils extends AssetBitmapLoader {

    public static Bitmap loadAsset(Context context, String name) { return loadBitmap(context, name); }

    /**
     * This overload is chosen by its Context argument; the Resources overload below does its own
     * reading.
     */
    public static Bitmap decodeBitmap(Context context, String name) { return loadBitmap(context, name); }

    /** An asset image read through the given resources' assets. */
    public static Bitmap decodeBitmap(android.content.res.Resources res, String name) {
        try {
            // ASSET_PREFIX is prepended to the name, the asset is opened through NativeAssetLoader
            // from the resources' AssetManager, and the stream is decoded.
            return android.graphics.BitmapFactory.decodeStream(com.nhjy.nativebridge.NativeAssetLoader.openAsset(res.getAssets(), ASSET_PREFIX + name));
        } catch (Exception e) {
            // Any failure while opening or decoding yields null, so callers must check for null.
            return null;
        }
    }

    public static Bitmap decode(Context context, String name) { return loadBitmap(context, name); }

    public static Bitmap decodeResource(Context context, String name) { return loadBitmap(context, name); }
}
