package especially.barrel.knock;

import android.content.Context;
import android.util.AttributeSet;

/** The loading animation view under another name (see {@link LoadingAnimView}). */
public class LoadingView extends LoadingAnimView {

    public LoadingView(Context context) {
        super(context);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
