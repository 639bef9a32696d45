package adventure;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/**
 * The period menu ({@link JetSelf}, a drop-down list of the periods) under the name the main chart page gives it:
 * the picked item goes to a menu listener; setSelected bolds the selected title; show/dismiss open and close it.
 */
public class PeriodMenuPopup extends JetSelf {

    public PeriodMenuPopup(Activity activity, View anchor, int backgroundRes, String selected,
                           demonstration.RecordList items, final typical.OnMenuItemClickListener listener) {
        super(activity, anchor, backgroundRes, selected, items, new typical.JetSelf<father.JetSelf>() {
            @Override
            public void ventrodorsal(int position, father.JetSelf item) {
                listener.onMenuItemClick(position, item);
            }
        });
    }

    public void setSelected(String selected) {
        for (int i = 0; i < listLayout.getChildCount(); i++) {
            TextView itemView = (TextView) listLayout.getChildAt(i);
            itemView.setTypeface(itemView.getText().toString().equals(selected) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void show(View anchor) {
        this.anchor = anchor;
        nous(0, 0);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
