/*
 * Lays out a minus button, a numeric text field and a plus button in a row. The buttons call step,
 * which parses the current text (or defaultValue while the field is blank), moves one step, clamps
 * the result to min..max and writes it back rounded to the configured decimals. setDigits(int,
 * int, int) installs input filters that refuse any edit that would break the length, integer-digit
 * or decimal-digit limits. The limits are plain fields, so set them before the user starts
 * stepping.
 */
package dramatically.cake.library.anniversary;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.math.BigDecimal;
import java.math.RoundingMode;

import traffic.soldier.everything.psychological.TextWatchHelper;

/**
 * 数字输入框（手数、价格）：减号、输入框、加号。加减按最小步长走，结果限在最小值与最大值之间，按小数位数显示；
 * 输入时限制总长度、整数位数与小数位数。输入框为空时取默认值。
 */
public class NumberInputView extends LinearLayout implements View.OnClickListener {

    public traffic.soldier.everything.psychological.NumericInput numericInput;
    public TextView minusView;
    public TextView plusView;
    public double min = 0;
    public double max = Double.MAX_VALUE;
    /**
     * Zero or less means one unit of the last decimal place, so decimals 2 gives a step of 0.01.
     */
    public double minSteps = 0;
    public int decimals = 2;
    /**
     * Returned by getValueString while the field is blank; if it does not parse as a number, step
     * shows min instead.
     */
    public String defaultValue = "";

    public NumberInputView(Context context) {
        this(context, null);
    }

    public NumberInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        minusView = new TextView(context);
        minusView.setText("-");
        minusView.setGravity(Gravity.CENTER);
        minusView.setOnClickListener(this);
        numericInput = new traffic.soldier.everything.psychological.NumericInput(context);
        numericInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        numericInput.setGravity(Gravity.CENTER);
        numericInput.setSingleLine(true);
        plusView = new TextView(context);
        plusView.setText("+");
        plusView.setGravity(Gravity.CENTER);
        plusView.setOnClickListener(this);
        addView(minusView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(numericInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(plusView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public traffic.soldier.everything.psychological.NumericInput getNumericInput() {
        return numericInput;
    }

    public String getText() {
        return numericInput.getText().toString();
    }

    public void setText(String text) {
        numericInput.setText(text);
    }

    /** The text, or the default value while the field is empty. */
    public String getValueString() {
        String text = getText().trim();
        return text.isEmpty() ? defaultValue : text;
    }

    /**
     * Unparsable text, such as a blank field with an empty default, gives 0.
     */
    public float getFloatValue() {
        try {
            return Float.parseFloat(getValueString());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public void setDefalutValue(String value) {
        defaultValue = value == null ? "" : value;
    }

    public void setMin(double min) {
        this.min = min;
    }

    public void setMax(double max) {
        this.max = max;
    }

    public void setMinSteps(double steps) {
        this.minSteps = steps;
    }

    /** Decimal places as the product gives them (a number in text). */
    public void setDigits(String digits) {
        try {
            // Null or non-numeric text falls back to 2 places. This changes how step rounds but
            // not the filter installed by the other setDigits, which keeps its own decimals.
            decimals = Integer.parseInt(digits.trim());
        } catch (NumberFormatException | NullPointerException e) {
            decimals = 2;
        }
    }

    /** Limits what can be typed: at most maxLength characters, integerLength digits before the point, decimals after. */
    public void setDigits(final int maxLength, final int integerLength, final int decimals) {
        this.decimals = decimals;
        numericInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength), new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rebuilds the text as it would read after the edit, with dest[dstart, dend)
                // replaced by the new characters, so pasted and deleted text are judged as a
                // whole.
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
                int point = result.indexOf('.');
                String whole = point < 0 ? result : result.substring(0, point);
                String fraction = point < 0 ? "" : result.substring(point + 1);
                // Example with integerLength 3 and decimals 2: "123.4" plus "5" gives "123.45" and
                // is kept, while one more digit would make three decimals and is refused; with
                // decimals 0 any point is refused.
                if (whole.length() > integerLength || fraction.length() > decimals || (decimals == 0 && point >= 0)) {
                    // Returning an empty string drops the edit; returning null below keeps it as
                    // typed.
                    return "";
                }
                return null;
            }
        }});
    }

    public void setAfterTextChangedListener(TextWatchHelper.AfterTextChangedListener listener) {
        TextWatchHelper.watch(numericInput, listener);
    }

    @Override
    public void onClick(View v) {
        // Only the minus and plus buttons use this listener, so anything that is not plusView
        // steps down.
        step(v == plusView ? 1 : -1);
    }

    /** One step up or down from the current value (from the minimum when empty), kept within min and max. */
    public void step(int direction) {
        double step = minSteps > 0 ? minSteps : Math.pow(10, -decimals);
        double value;
        try {
            value = Double.parseDouble(getValueString());
        } catch (NumberFormatException e) {
            // A blank or unparsable value shows the minimum without stepping.
            value = min;
            direction = 0;
        }
        value += direction * step;
        // Clamping comes after the step, so with max 100 and a value of 100, pressing plus stays
        // at 100.
        value = Math.max(min, Math.min(max, value));
        // The BigDecimal keeps the exact binary double, then HALF_UP rounding sets the places; for
        // example 1.2 plus a 0.5 step with decimals 2 prints "1.70". A negative decimals count is
        // treated as 0.
        setText(new BigDecimal(value).setScale(Math.max(decimals, 0), RoundingMode.HALF_UP).toPlainString());
        // Puts the caret at the end after the text is replaced.
        numericInput.setSelection(numericInput.getText().length());
    }
}
