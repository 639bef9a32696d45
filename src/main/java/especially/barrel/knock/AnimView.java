package especially.barrel.knock;

import android.content.Context;
import android.util.AttributeSet;

/** The loading animation view ({@link ImageAnimView}) under the name the ratio chart's layout and code give it. */
public class AnimView extends ImageAnimView {

    public AnimView(Context context) {
        super(context);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
