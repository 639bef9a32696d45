/*
 * An AppCompatTextView subclass that adds no behaviour: both constructors only pass their
 * arguments on to the superclass.
 */
package spiritual.help.literature.wire;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可点链接的文字：设置项里带可点部分的说明文字。
 */
public class LinkTextView extends AppCompatTextView {

    public LinkTextView(Context context) {
        super(context);
    }

    public LinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
