package spiritual.help.investigation.little;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A quote row's body, the part that takes the row's clicks.
 */
public class ItemLayout extends RelativeLayout {

    public ItemLayout(Context context) {
        super(context);
    }

    public ItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
