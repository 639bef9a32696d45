/*
 * Loads images from the app's assets and returns null on any failure. Each public loader prefixes
 * the name with ASSET_PREFIX and reads the whole asset into memory through NativeAssetLoader. It
 * then decodes the bytes with BitmapFactory. Variants optionally scale the result to a target
 * width, keeping the aspect ratio, and/or wrap it in a BitmapDrawable.
 */
package ah;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.nhjy.nativebridge.NativeAssetLoader;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

public class AssetBitmapLoader {
    public static String ROOT_DIR = newly.StringDecoder.decode("", "");
    public static String ALT_DIR = newly.StringDecoder.decode("", "");
    public static String ASSET_PREFIX = newly.StringDecoder.decode("", "");

    /**
     * The same factor is applied to both axes. For example, a 200x100 bitmap with width 50 gives a
     * factor of 0.25 and a 50x25 result. Callers pass a non-null bitmap.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap,int width){
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleWidth = width/(float)w;
        float scaleHeight = scaleWidth;
        matrix.postScale(scaleWidth,scaleHeight);
        // The final true enables filtering, so the scaled image is smoothed rather than
        // nearest-neighbour sampled.
        Bitmap scaledBitmap = Bitmap.createBitmap(bitmap,0,0,w,h,matrix,true);
        return scaledBitmap;
    }
    public static Bitmap loadBitmap(Context context, String name){
        // The name is appended without a separator, so it must be given relative to the prefix as
        // stored.
        String path = ASSET_PREFIX+name;
        Bitmap bitmap = readAssetBitmap(context, path);
        return bitmap;
    }
    public static Drawable loadDrawable(Context context, String name){
        String path = ASSET_PREFIX+name;
        Bitmap bitmap = readAssetBitmap(context, path);
        Drawable drawable = null;
        if(bitmap != null){
            drawable = new BitmapDrawable(context.getResources(),bitmap);
        }
        return drawable;
    }
    public static Drawable loadScaledDrawable(Context context,String name,int width){
        String path = ASSET_PREFIX+name;
        Bitmap bitmap = readAssetBitmap(context, path);
        Drawable drawable = null;
        if(bitmap != null){
            bitmap = scaleBitmap(bitmap,width);
            drawable = new BitmapDrawable(context.getResources(),bitmap);
        }
        return drawable;
    }
    public static Bitmap loadScaledBitmap(Context context,String name,int width){
        String path = ASSET_PREFIX+name;
        Bitmap bitmap = readAssetBitmap(context,path);
        if(bitmap != null){
            bitmap = scaleBitmap(bitmap,width);
        }
        return bitmap;
    }

    /**
     * Unlike the loaders above, this takes the full asset path. A missing asset or read error is
     * printed and yields null, and BitmapFactory also returns null for bytes it cannot decode.
     */
    public static Bitmap readAssetBitmap(Context context,String name){
        Bitmap bitmap = null;
        try {
            // assets are opened through NativeAssetLoader
            InputStream inputStream =  NativeAssetLoader.openAsset(context.getAssets(),name);
            ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream(1024);
            byte[] buffer = new byte[1024];
            int count = 0;
            // read returns -1 only at end of stream. Only the count actually read is copied, so a
            // short final read adds no stale bytes.
            while ((count = inputStream.read(buffer)) != -1) {
                byteOutputStream.write(buffer, 0, count);
            }
            byteOutputStream.flush();
            byte[] data = byteOutputStream.toByteArray();
            byteOutputStream.close();
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
