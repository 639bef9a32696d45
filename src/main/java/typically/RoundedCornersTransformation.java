/*
 * Glide bitmap transformation that redraws an image with rounded corners at a radius given in dp.
 * The constructor converts the radius to pixels and prepares the disk cache key bytes, both held
 * in static fields shared by every instance. transform delegates to roundBitmap, which paints the
 * source through a shader onto a same-sized ARGB_8888 bitmap.
 */
package typically;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;

public class RoundedCornersTransformation extends BitmapTransformation {

    public static final String ID = newly.StringDecoder.decode("","");
    public static byte[] idBytes;
    public static float radius = 0f;

    public RoundedCornersTransformation(Context context, int dp) {
        // Uses the system display density, so 8 dp at density 2.0 gives a 16 px radius.
        radius = dp * Resources.getSystem().getDisplayMetrics().density;
        try {
            idBytes = newly.StringDecoder.decode("","").getBytes(newly.StringDecoder.decode("",""));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundBitmap(pool, toTransform);
    }

    public static Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        // A pooled bitmap of the source size is reused when available; outWidth and outHeight play
        // no part, so the output keeps the source dimensions.
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // CLAMP tiling with a rect matching the bitmap lets the shader cover the rect exactly;
        // anti-aliasing smooths the curved edges.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        canvas.drawRoundRect(new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight()), radius, radius, paint);

        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances compare equal and share ID's hash, so Glide's caches treat them as one
        // transformation.
        return o instanceof RoundedCornersTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(idBytes);
    }
}
