package idea;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Pictures under the size limit go up as they are; bigger ones are shrunk to at most 1280 px a side, as JPEG. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageCompressorTest {

    private static File png(Context context, String name, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        File file = new File(context.getCacheDir(), name);
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    @Test
    public void smallPicturePassesAndLargeOneShrinks() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File small = png(context, "small.png", 40, 30);
        assertEquals(small, ImageCompressor.with(context).ignoreBy(100).compress(small));

        File large = png(context, "large.png", 2600, 1000);
        File out = ImageCompressor.with(context).ignoreBy(0).compress(large);
        assertNotEquals(large, out);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        ImageCompressor.decode(out, bounds);
        assertTrue(Math.max(bounds.outWidth, bounds.outHeight) <= ImageCompressor.MAX_SIDE);
        assertEquals("image/jpeg", bounds.outMimeType);
    }
}
