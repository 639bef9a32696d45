package dramatically.cake.library.anniversary;

import android.content.Context;
import android.util.AttributeSet;

/** The number input under the name the close-position form's layout uses: {@link NumberInputView} (as {@link MinuteReduce}, which the order checks take). */
public class NumericInputView extends MinuteReduce {

    public NumericInputView(Context context) {
        super(context);
    }

    public NumericInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
