package ah;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 资源图片 {@link DrawableUtils} 在账户资产栏处的名字：toBitmap 即 getBitmap。
 */
public class Drawables extends DrawableUtils {

    public static Bitmap toBitmap(Context context, String name) {
        return getBitmap(context, name);
    }
}
