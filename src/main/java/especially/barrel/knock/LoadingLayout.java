package especially.barrel.knock;

import android.content.Context;
import android.util.AttributeSet;

/** The loading animation view under another name (see {@link LoadingAnimView}). */
public class LoadingLayout extends LoadingAnimView {

    public LoadingLayout(Context context) {
        super(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
