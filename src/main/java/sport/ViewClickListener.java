package sport;

import android.view.View;

/** {@link DebouncedClickListener} as the order dialog names it: onViewClick gets the click. */
public abstract class ViewClickListener extends DebouncedClickListener {

    public abstract void onViewClick(View view);

    @Override
    public void onDebouncedClick(View v) {
        onViewClick(v);
    }
}
