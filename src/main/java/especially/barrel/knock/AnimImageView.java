package especially.barrel.knock;

import android.content.Context;
import android.util.AttributeSet;

/** The turning image view under another name (see {@link ImageAnimView}); an {@link AnimationView}, so one layout serves both names. */
public class AnimImageView extends AnimationView {

    public AnimImageView(Context context) {
        super(context);
    }

    public AnimImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
