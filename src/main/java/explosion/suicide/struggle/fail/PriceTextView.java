/*
 * Adds nothing to AppCompatTextView; both constructors forward unchanged, so the view behaves
 * exactly like its superclass and any styling is applied from outside.
 */
package explosion.suicide.struggle.fail;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 交易区买卖价格的文字（价格字体由使用方设置）。
 */
public class PriceTextView extends AppCompatTextView {

    public PriceTextView(Context context) {
        super(context);
    }

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
