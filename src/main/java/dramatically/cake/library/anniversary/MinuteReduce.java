package dramatically.cake.library.anniversary;

import android.content.Context;
import android.util.AttributeSet;

/** The number input under the name the order forms use: {@link NumberInputView}. */
public class MinuteReduce extends NumberInputView {

    public MinuteReduce(Context context) {
        super(context);
    }

    public MinuteReduce(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
