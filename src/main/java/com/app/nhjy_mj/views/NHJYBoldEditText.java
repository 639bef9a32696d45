/*
 * EditText that switches its text size, and optionally fake bold, depending on whether it holds
 * non-blank text. Every constructor calls initAttributes, which reads the sizes and the bold
 * switch from layout attributes and adds a TextWatcher that applies them after each edit.
 * setHintSize and setTextFilter are separate opt-in calls, one for a sized hint and one for
 * dropping typed spaces.
 */
package com.app.nhjy_mj.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.nhjyglobal.app.R;

public class NHJYBoldEditText extends AppCompatEditText {
    public boolean hasSelectBold = false;
    /**
     * Defaults used when no attributes are given; values from the layout replace them.
     */
    public float hintTextSize = 14;
    public float contentTextSize = 12;

    public NHJYBoldEditText(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public NHJYBoldEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public NHJYBoldEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public void setHasSelectBold(boolean hasSelectBold) {
        this.hasSelectBold = hasSelectBold;
    }

    public void setHintSize() {
        //设置字号大小
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) hintTextSize, true);
        // The span covers only the hint present now, so set the hint text before calling this; a
        // later setHint replaces it without the span.
        SpannableString ss = new SpannableString(getHint());
        ss.setSpan(absoluteSizeSpan, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setHint(new SpannedString(ss));
    }

    /**
     * 设置不可输入空格
     */
    public void setTextFilter(){
        // Replaces any filters already set, such as a length limit, instead of adding to them.
        setFilters(new InputFilter[]{new SpaceInputFilter()});
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BoldEditText);
            // Attributes are read by index within BoldEditText: 0 is the hint size, 1 the content
            // size, 2 the bold switch.
            hasSelectBold = a.getBoolean(2, false);
            hintTextSize = a.getDimension(0, 14);
            contentTextSize = a.getDimension(1, 12);
            a.recycle();
        }
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whitespace-only text counts as empty, so it gets the hint size and normal
                // weight.
                if (getText().toString().trim().length() > 0) {
                    setTextSize(contentTextSize);
                    if(hasSelectBold) {
                        // Changing hasSelectBold after construction takes effect only at the next
                        // text change.
                        getPaint().setFakeBoldText(true);
                    }
                }else {
                    setTextSize(hintTextSize);
                    if(hasSelectBold) {
                        getPaint().setFakeBoldText(false);
                    }
                }
            }
        });
    }

    public class SpaceInputFilter implements InputFilter{
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only an insertion that is exactly one space is dropped; a paste containing spaces is
            // kept, because returning null accepts the source unchanged.
            if(source.equals(" ")){
                return "";
            }
            return null;
        }
    }
}
