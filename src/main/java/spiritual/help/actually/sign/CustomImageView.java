package spiritual.help.actually.sign;

import android.content.Context;
import android.util.AttributeSet;

/** The name the chart dialogs' list items give {@link CheckImageView}. */
public class CustomImageView extends CheckImageView {

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
