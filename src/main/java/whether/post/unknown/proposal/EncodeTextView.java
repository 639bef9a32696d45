/*
 * Shows decoded text: an encoded string, taken from the encode_text XML attribute or passed to
 * either setEncodeText overload, goes through TextDecoder.decode before setText.
 */
package whether.post.unknown.proposal;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import hyh.ph.bn.R;

import theory.TextDecoder;

/**
 * 显示解码后文本的自定义 TextView
 */
public class EncodeTextView extends AppCompatTextView {

    public EncodeTextView(Context context) {
        super(context);
        // With null attrs the styled attributes hold only defaults, so no encoded text is set
        // here.
        initAttrs(context, null);
    }

    public EncodeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public EncodeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    /**
     * 初始化自定义属性
     */
    public final void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.DecodeTextView);
        int resourceId = typedArray.getResourceId(
                R.styleable.DecodeTextView_encode_text, 0);
        // Zero means the attribute is absent, and any text set by the superclass constructor is
        // then kept.
        if (resourceId != 0) {
            setEncodeText(resourceId);
        }
        typedArray.recycle();
    }

    /**
     * 设置编码后的文本值，解码后显示
     */
    public void setEncodeText(String content) {
        String encodeText = TextDecoder.decode(content);
        setText(encodeText);
    }

    /**
     * 设置编码后的文本资源
     */
    public void setEncodeText(int textId) {
        // Reads the still encoded resource string and leaves decoding to the String overload.
        String content = getContext().getString(textId);
        setEncodeText(content);
    }
}
