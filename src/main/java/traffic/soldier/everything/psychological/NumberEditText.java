package traffic.soldier.everything.psychological;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 数值输入框（指标参数）：MoneyEditText 的位数限制，另有下限，离开输入框时小于下限的值改成下限。
 */
public class NumberEditText extends MoneyEditText {

    public float min = 0f;

    public NumberEditText(Context context) {
        super(context);
    }

    public NumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMin(float min) {
        this.min = min;
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (!focused && quit.NumberUtils.parseDoubleSafe(String.valueOf(getText())) < min) {
            setText(quit.NumberUtils.toText(min));
        }
    }
}
