package spiritual.help.actually.sign;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An icon that takes clicks (a quote row's add-to-watch-list mark).
 */
public class IconButton extends ImageView {

    public IconButton(Context context) {
        super(context);
    }

    public IconButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
