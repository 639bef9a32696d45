package sell;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list popup over sell.PopupHelper: the window is built from a layout, the subclass binds its views in
 * initViews, and tells the listener which item was picked.
 */
public abstract class PopupBase extends PopupHelper {

    public RecyclerView.Adapter adapter;
    public typical.OnItemSelectedListener listener;

    public void setupPopup(Activity activity, View parent, int layoutId, typical.OnItemSelectedListener listener, int width, int height) {
        this.listener = listener;
        show(activity, parent, layoutId, null, width, height);
    }

    public abstract void initViews(View contentLayout);

    @Override
    public void setContentView(View view) {
        initViews(view);
    }
}
