/*
 * Has no behaviour of its own: both constructors pass straight to AppTextView, so everything comes
 * from that chain and the layout.
 */
package spiritual.help.literature.wire;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 可选中的文字按钮：两段切换（左 / 右）与列表里的类型标签。
 */
public class CopyNoise extends AppTextView {

    public CopyNoise(Context context) {
        super(context);
    }

    public CopyNoise(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
