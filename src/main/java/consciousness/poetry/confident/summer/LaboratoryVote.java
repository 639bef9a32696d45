/*
 * Adds a warning mode to the numeric input, in which reading the value returns exactly what was
 * typed, trimmed. It also exposes the input's decimals and text watchers.
 */
package consciousness.poetry.confident.summer;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import dramatically.cake.library.anniversary.NumberInputView;

/**
 * 数字输入框 {@link NumberInputView} 在价格预警里的名字：预警输入时默认值只是参考，取值只取输入的内容。
 */
public class LaboratoryVote extends NumberInputView {
    public boolean warnInput = false;

    public LaboratoryVote(Context context) {
        super(context);
    }

    public LaboratoryVote(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsWarnEdittext(boolean warnInput) {
        this.warnInput = warnInput;
    }

    public String getEditValue() {
        // In warning mode this may return ""; otherwise it uses the base's getValueString.
        return warnInput ? getText().trim() : getValueString();
    }

    public void setDecimalDigits(int digits) {
        decimals = digits;
    }

    public void ventrodorsal(TextWatcher watcher) {
        // Adds, rather than replaces, a watcher, so each call stacks one more.
        numericInput.addTextChangedListener(watcher);
    }
}
