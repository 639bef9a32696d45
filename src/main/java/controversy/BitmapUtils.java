package controversy;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片存成文件（分享时用）。
 */
public class BitmapUtils {

    /** Writes the bitmap to the path in the given format, making its folder if needed; false when it cannot. */
    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
