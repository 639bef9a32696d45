/*
 * An EditText that draws its text at one size while it holds non-blank text and at another while
 * empty, optionally turning fake bold on only when there is content. Every constructor calls
 * initAttributes, which reads the sizes and bold flag from XML and installs a TextWatcher that
 * applies the switch after each edit. setHintSize styles the hint itself with a size span, and
 * setTextFilter installs a filter that drops typed spaces.
 */
package veteran.journalist.sign.politics;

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

import hyh.ph.bn.R;

import traffic.pole.object.traditional.BaseEditText;

public class BoldEditText extends BaseEditText {

    public boolean selectBold = false;
    /**
     * Both sizes stay at 14 when the view is built without attributes or an attribute is missing.
     */
    public float hintSize = 14;
    public float inputSize = 14;



    private void initAttributes(Context context, AttributeSet attrs) {

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BoldEditText);
            selectBold = a.getBoolean(R.styleable.BoldEditText_select_bold, false);
            hintSize = a.getDimension(R.styleable.BoldEditText_hintSize, 14);
            inputSize = a.getDimension(R.styleable.BoldEditText_inputSize, 14);
            // The TypedArray is recycled once all three values are read.
            a.recycle();
        }

        // Switches between input and hint size (and bold) depending on whether text is present
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming means whitespace-only text counts as empty, so "  " gets hintSize.
                if (BoldEditText.this.getText().toString().trim().length() > 0) {
                    // setTextSize(float) treats the value as scaled pixels.
                    BoldEditText.this.setTextSize(inputSize);

                    // Bold is only touched when selectBold is set; otherwise the paint's bold
                    // state is left alone.
                    if (selectBold) {
                        getPaint().setFakeBoldText(true);
                    }
                } else {
                    BoldEditText.this.setTextSize(hintSize);
                    if (selectBold) {
                        getPaint().setFakeBoldText(false);
                    }
                }
            }
        });
    }

    /**
     * Applies hintSize to the whole hint as an AbsoluteSizeSpan in dp, cast to int, so 14.7
     * becomes 14dp; call it after the hint text is set.
     */
    public void setHintSize() {

        AbsoluteSizeSpan size = new AbsoluteSizeSpan((int) hintSize, true);

        SpannableString newHint = new SpannableString(getHint());

        newHint.setSpan(size, 0, newHint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannedString sp = new SpannedString(newHint);

        this.setHint(sp);
    }

    public BoldEditText(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public BoldEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs);
    }

    public BoldEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * Like setInputSize, this takes effect on the next text change, because the watcher reads the
     * fields at that point.
     */
    public void setHasSelectBold(boolean hasSelectBold) {
        this.selectBold = hasSelectBold;
    }

    public void setInputSize(int size) {
        this.inputSize = size;
    }

    // Rejects spaces typed into the field
    public void setTextFilter() {
        // setFilters replaces any filters already set on the field, such as a length limit.
        this.setFilters(new InputFilter[]{new SpaceInputFilter()});
    }

    public class SpaceInputFilter implements InputFilter {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {


            // Only a source of exactly one space is dropped by returning ""; null keeps the input
            // unchanged, so a pasted "a b" still gets through.
            if (source.equals(" ")){
                return "";
            }else {
                return null;
            }


        }
    }

}
