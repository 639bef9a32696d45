package traffic.soldier.everything.psychological;

import android.content.Context;
import android.util.AttributeSet;

import veteran.journalist.sign.politics.BoldEditText;

/**
 * 数字输入框里的那个输入框：BoldEditText（选中时加粗），提示文字取自字符串资源。
 */
public class NumericInput extends BoldEditText {

    public NumericInput(Context context) {
        super(context);
    }

    public NumericInput(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEncodeHint(int resId) {
        setHint(resId);
    }

    /** The input's change listener under this name ({@link TextWatchHelper.AfterTextChangedListener}). */
    public interface AfterTextChangedListener extends TextWatchHelper.AfterTextChangedListener {
    }
}
