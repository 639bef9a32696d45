/*
 * Plain ImageView with the two inflation constructors; the icon comes from the layout or inherited
 * setters.
 */
package spiritual.help.actually.sign;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 标题栏上的小图标。
 */
public class TitleIconView extends ImageView {

    public TitleIconView(Context context) {
        super(context);
    }

    public TitleIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
