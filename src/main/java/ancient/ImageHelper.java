/*
 * Has only a constructor over JetSelf, so every request method it offers is inherited.
 */
package ancient;

import android.content.Context;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class ImageHelper extends JetSelf {

    public ImageHelper(Context context) {
        super(context);
    }
}
