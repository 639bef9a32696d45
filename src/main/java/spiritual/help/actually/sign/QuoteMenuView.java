package spiritual.help.actually.sign;

import android.content.Context;
import android.util.AttributeSet;

/** A quote row's menu mark: an icon that takes clicks ({@link IconButton}) under the name the row layout uses. */
public class QuoteMenuView extends IconButton {

    public QuoteMenuView(Context context) {
        super(context);
    }

    public QuoteMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
