/*
 * Adds no behaviour of its own: both constructors pass straight to DecodeCheckBox, and the
 * two-argument one is the one layout inflation calls.
 */
package recommendation.ms;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 地址页的勾选框：{@link DecodeCheckBox} 在这里的名字。
 */
public class OffsetCheckBox extends DecodeCheckBox {

    public OffsetCheckBox(Context context) {
        super(context);
    }

    public OffsetCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
