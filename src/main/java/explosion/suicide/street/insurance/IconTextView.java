/*
 * A text view that sets its colours together and puts a drawable resource on its left.
 */
package explosion.suicide.street.insurance;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A text with its icon on the left (the quote menu's items). */
public class IconTextView extends AppCompatTextView {

    public IconTextView(Context context) {
        super(context);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColorValue(int textColor, int backgroundColor) {
        // This colours the whole view's background, not only behind the text.
        setTextColor(textColor);
        setBackgroundColor(backgroundColor);
    }

    public void setImageResource(int resId) {
        // The icon keeps its intrinsic size; the zeros clear any top, right or bottom drawable,
        // and resId 0 clears the left one too.
        setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }
}
