package traffic.soldier.everything.psychological;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 转账金额输入框：金额输入框，提示文字取自字符串资源。
 */
public class AmountEditText extends MoneyEditText {

    public AmountEditText(Context context) {
        super(context);
    }

    public AmountEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEncodeHint(int resId) {
        setHint(resId);
    }
}
