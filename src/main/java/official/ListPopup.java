/*
 * Adapts two caller listener types to the one OnItemSelectedListener that SelectPopup calls. Each
 * wrapper forwards the position and item unchanged, and show is showAt under a plain name.
 */
package official;

import android.app.Activity;
import android.view.View;

/** official.SelectPopup under the name its callers use, taking any of the item listeners they pass. */
public class ListPopup extends SelectPopup {

    public ListPopup(Activity activity, View parent, String title, int selectIndex, String[] items, final typical.OnItemSelectListener listener) {
        // The listener is captured as final; a null listener fails only when an item is picked,
        // not at construction.
        super(activity, parent, title, selectIndex, items, new typical.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, father.JetSelf item) {
                listener.onItemSelected(position, item);
            }
        });
    }

    @SuppressWarnings("unchecked")
    public ListPopup(Activity activity, View parent, String title, int selectIndex, String[] items, final typical.OnItemClickListener listener) {
        super(activity, parent, title, selectIndex, items, new typical.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position, father.JetSelf item) {
                listener.onItemClick(position, item);
            }
        });
    }

    public void show(View parent) {
        showAt(parent);
    }
}
