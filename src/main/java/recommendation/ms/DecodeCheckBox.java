/*
 * A checkbox whose label is stored encoded: each constructor reads the optional encode_text
 * resource attribute and, when it is present, loads that string, passes it through
 * TextDecoder.decode and shows the result with setText. Both setEncodeText overloads share this
 * path, so callers can relabel the box later in the same way.
 */
package recommendation.ms;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import hyh.ph.bn.R;

import theory.TextDecoder;

public class DecodeCheckBox extends AppCompatCheckBox {

    public DecodeCheckBox(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public DecodeCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public DecodeCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    /**
     * All three constructors call this after super, so the view already exists when setText runs.
     * attrs is null when the view is created from code.
     */
    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.DecodeCheckBox);
        int encodeTextResId = array.getResourceId(R.styleable.DecodeCheckBox_encode_text, 0);
        // A resource id of 0 means the attribute was absent, so the text from the superclass is
        // left unchanged.
        if (encodeTextResId != 0) {
            setEncodeText(encodeTextResId);
        }
        // recycle releases the TypedArray, so it has to come after the last read from it.
        array.recycle();
    }

    public void setEncodeText(String encodeText) {
        String decoded = TextDecoder.decode(encodeText);
        setText(decoded);
    }

    /**
     * Resolves the string resource and then hands it to the String overload, so decoding happens
     * in one place.
     */
    public void setEncodeText(int resId) {
        String originalText = getContext().getString(resId);
        setEncodeText(originalText);
    }
}
