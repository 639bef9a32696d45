/*
 * Static one-line forwards: hula resolves a colour and hulda a drawable through CompatUtils,
 * passing the context and id unchanged.
 */
package wood;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 兼容工具的另一个名字：各成员转交 {@link CompatUtils}（颜色、Drawable）。
 */
public class PrimaryPan {

    public static int hula(Context context, int color) { return CompatUtils.getColor(context, color); }

    public static Drawable hulda(Context context, int id) { return CompatUtils.getDrawable(context, id); }
}
