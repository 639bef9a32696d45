package sell;

import android.app.Activity;
import android.view.View;

/**
 * A popup over sell.PopupHelper built from a layout: the subclass binds its views in initContentView and tells the
 * listener which choice was picked.
 */
public abstract class BasePopup extends PopupHelper {

    public typical.OnChooseListener listener;

    public void init(Activity activity, View parent, int layoutId, typical.OnChooseListener listener) {
        this.listener = listener;
        show(activity, parent, layoutId, listener);
    }

    public abstract void initContentView(View contentView);

    @Override
    public void setContentView(View view) {
        initContentView(view);
    }
}
