/*
 * A text view that draws its text struck through, but only when it is built with the constructor
 * that takes attributes, which is the one used for layout inflation.
 */
package reflect.citizen.drink;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import whether.post.unknown.proposal.BaseTextView;

public class StrikeThroughView extends BaseTextView {
    public StrikeThroughView(Context context) {
        super(context);
    }

    public StrikeThroughView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFlags replaces the paint's whole flag set with this single flag instead of adding to
        // it, and the other two constructors leave the paint's flags unchanged.
        getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
    }

    public StrikeThroughView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
