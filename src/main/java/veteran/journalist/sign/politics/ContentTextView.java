package veteran.journalist.sign.politics;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 说明正文：可选中、可滚动的文字框（调用方去掉按键监听后只读）。
 */
public class ContentTextView extends AppCompatEditText {

    public ContentTextView(Context context) {
        super(context);
    }

    public ContentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
