package spiritual.help.actually.sign;

import android.content.Context;
import android.util.AttributeSet;

/** A quote row's menu mark: an icon that takes clicks ({@link IconButton}) under the name the quote list uses. */
public class MenuButton extends ProductMenuView {

    public MenuButton(Context context) {
        super(context);
    }

    public MenuButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
