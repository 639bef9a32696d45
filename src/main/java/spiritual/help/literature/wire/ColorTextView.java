package spiritual.help.literature.wire;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view with one colour normally and another when selected (a chart period tab).
 */
public class ColorTextView extends AppCompatTextView {

    public ColorTextView(Context context) {
        super(context);
    }

    public ColorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorValue(int normalColor, int selectedColor) {
        setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{selectedColor, normalColor}));
    }
}
