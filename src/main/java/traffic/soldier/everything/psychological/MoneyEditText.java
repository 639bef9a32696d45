package traffic.soldier.everything.psychological;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;

import veteran.journalist.sign.politics.BoldEditText;

/**
 * 金额输入框：只收数字和一个小数点；{@link #setDigits} 限定总长、整数位数和小数位数，超出的输入不收。
 */
public class MoneyEditText extends BoldEditText {

    public MoneyEditText(Context context) {
        super(context);
    }

    public MoneyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDigits(final int maxLength, final int intDigits, final int decimals) {
        setInputType(decimals > 0 ? InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL : InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String text = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
                if (text.length() > maxLength || !text.matches("[0-9]*(\\.[0-9]*)?")) {
                    return "";
                }
                int point = text.indexOf('.');
                int intPart = point < 0 ? text.length() : point;
                int decPart = point < 0 ? 0 : text.length() - point - 1;
                if (intPart > intDigits || decPart > decimals || (point >= 0 && decimals == 0)) {
                    return "";
                }
                return null;
            }
        }});
    }
}
