/*
 * Adds nothing to AppCompatTextView; both constructors only forward to the superclass, so it
 * inflates and draws like a plain text view.
 */
package explosion.suicide.street.insurance;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 设置项右侧的取值文字。
 */
public class ValueTextView extends AppCompatTextView {

    public ValueTextView(Context context) {
        super(context);
    }

    public ValueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
