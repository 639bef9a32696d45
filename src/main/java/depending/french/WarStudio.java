/*
 * A button that shows encoded text only after running it through TextDecoder. Each constructor
 * calls initAttrs after the superclass is built, so an encode_text resource named in the layout is
 * decoded and shown at inflation. Code can later call either setEncodeText overload, and the
 * resource-id form loads the string and passes it to the string form.
 */
package depending.french;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import hyh.ph.bn.R;

import theory.TextDecoder;

/**
 * 自动解码的Button
 *
 */
public class WarStudio extends AppCompatButton {

    public WarStudio(Context context) {
        super(context);
        initAttrs(context, null);
    }

    /**
     * 设置加密的文本并自动解码
     * 
     * @param encryptedText 加密的文本
     */
    public void setEncodeText(String encryptedText) {
        String decodedText = TextDecoder.decode(encryptedText);
        setText(decodedText);
    }

    /**
     * 通过res文件中的string的id设置加密文本
     *
     * @param resId res中string的id
     */
    public void setEncodeText(int resId) {
        setEncodeText(getContext().getString(resId));
    }

    /**
     * A resource id of 0 is the default when encode_text is absent, and then the superclass text
     * is left as it is. The TypedArray is recycled on both paths.
     */
    public final void initAttrs(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DecodeButton);
        int textResId = a.getResourceId(R.styleable.DecodeButton_encode_text, 0);
        if (textResId != 0) {
            setEncodeText(textResId);
        }
        a.recycle();
    }

    public WarStudio(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public WarStudio(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }
}
