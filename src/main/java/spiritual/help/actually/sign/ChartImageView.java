package spiritual.help.actually.sign;

import android.content.Context;
import android.util.AttributeSet;

/** The name the chart dialogs' list items give {@link CheckImageView}. */
public class ChartImageView extends CustomImageView {

    public ChartImageView(Context context) {
        super(context);
    }

    public ChartImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
