package especially.barrel.knock;

import android.content.Context;
import android.util.AttributeSet;

/** The turning image view under another name (see {@link ImageAnimView}). */
public class AnimationView extends ManagerUsed {

    public AnimationView(Context context) {
        super(context);
    }

    public AnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
