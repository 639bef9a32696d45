/*
 * Adds nothing to AppCompatImageView, so which mark shows depends only on the image set through
 * the inherited methods.
 */
package spiritual.help.actually.sign;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 选中标记图：列表项里显示选中或未选中的图标。
 */
public class CheckImageView extends AppCompatImageView {

    public CheckImageView(Context context) {
        super(context);
    }

    public CheckImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
