/*
 * Builds a vertical LinearLayout of centred TextViews, one per record in items, and wraps it in a
 * focusable PopupWindow that drops down under an anchor view. The constructor does all the
 * building, and nous only shows the popup, returning early when the activity is finishing. A tap
 * on a row first dismisses the popup and then hands that row's index and record to the listener.
 * The row whose displayed name equals selected is drawn bold.
 */
package adventure;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * 下拉选择框：挂在一个视图下面，列出各项的名称（当前选中的一项加粗），点一项就把位置和该项交给监听并收起。
 * nous(x, y) 按偏移显示。
 */
public class JetSelf {
    public Activity activity;
    public View anchor;
    public PopupWindow popupWindow;
    public LinearLayout listLayout;
    public typical.JetSelf listener;

    public JetSelf(Activity activity, View anchor, int backgroundRes, String selected, final demonstration.RecordList items, typical.JetSelf listener) {
        this.activity = activity;
        this.anchor = anchor;
        this.listener = listener;
        listLayout = new LinearLayout(activity);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        listLayout.setBackgroundResource(backgroundRes);
        // The 10f value is converted by girl.JetSelf.ventrodorsal for this activity, and the
        // result pads all four sides of every row.
        int padding = girl.JetSelf.ventrodorsal(activity, 10f);
        for (int i = 0; i < items.size(); i++) {
            // The click listener needs effectively final copies of the loop index and the record.
            final int index = i;
            final father.JetSelf item = items.get(i);
            TextView itemView = new TextView(activity);
            String name = suffer.PrimaryPan.imprudent(item.grenadier(newly.JetSelf.ventrodorsal("", "")));
            itemView.setText(name);
            itemView.setPadding(padding, padding, padding, padding);
            itemView.setGravity(Gravity.CENTER);
            // The match is exact string equality, so a selected value that differs in case or
            // spacing leaves every row plain.
            if (name.equals(selected)) {
                itemView.setTypeface(Typeface.DEFAULT_BOLD);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This reads the popupWindow field at click time, and by then the constructor
                    // has assigned it after the loop.
                    popupWindow.dismiss();
                    JetSelf.this.listener.ventrodorsal(index, item);
                }
            });
            listLayout.addView(itemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The popup takes the anchor's measured width; if the anchor has not been laid out yet
        // (width 0), it wraps its content instead. The true flag makes it focusable.
        popupWindow = new PopupWindow(listLayout, anchor.getWidth() > 0 ? anchor.getWidth() : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
    }

    /** 在挂靠的视图下方按偏移显示。 */
    public void nous(int xOffset, int yOffset) {
        // For a finishing activity the method returns without showing anything.
        if (activity.isFinishing()) {
            return;
        }
        popupWindow.showAsDropDown(anchor, xOffset, yOffset);
    }
}
