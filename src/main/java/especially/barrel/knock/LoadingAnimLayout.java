package especially.barrel.knock;

import android.content.Context;
import android.util.AttributeSet;

/** The loading animation view under another name (see {@link LoadingAnimView}). */
public class LoadingAnimLayout extends LoadingAnimView {

    public LoadingAnimLayout(Context context) {
        super(context);
    }

    public LoadingAnimLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
