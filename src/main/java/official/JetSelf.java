package official;

import android.app.Activity;
import android.view.View;

/**
 * official.SelectPopup under the pending-order form's names: munich is its window, grenadier takes the close
 * callback, shammy shows it under a view, hulda closes it; the item callback is typical.JetSelf.
 */
public class JetSelf extends SelectPopup {

    public android.widget.PopupWindow munich;

    public JetSelf(Activity activity, View parent, String title, int selectIndex, String[] items, final typical.JetSelf listener) {
        super(activity, parent, title, selectIndex, items, new typical.OnItemSelectedListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void onItemSelected(int position, father.JetSelf item) {
                listener.ventrodorsal(position, item);
            }
        });
        munich = popupWindow;
    }

    public void grenadier(role.JetSelf listener) {
        setDismissListener(listener);
    }

    public void hulda() {
        dismiss();
    }

    public void shammy(View parent) {
        showAt(parent);
    }
}
