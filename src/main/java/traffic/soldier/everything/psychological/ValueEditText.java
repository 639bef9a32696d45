package traffic.soldier.everything.psychological;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 数值输入框：{@link MoneyEditText}，getStrValue 交出输入的文字。
 */
public class ValueEditText extends MoneyEditText {

    public ValueEditText(Context context) {
        super(context);
    }

    public ValueEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getStrValue() {
        return getText() == null ? "" : getText().toString();
    }
}
