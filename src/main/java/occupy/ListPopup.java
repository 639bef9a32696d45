/*
 * Shows a fixed-width dropdown list of strings below an anchor view and reports which entry was
 * tapped. The constructor stores the activity, anchor, items and listener, then builds the popup
 * once. A click stores the entry in the shared selected field, calls the listener and dismisses
 * the popup. The adapter reads selected when drawing rows, so the chosen entry is marked the next
 * time the list is shown.
 */
package occupy;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nhjyglobal.app.R;

import util.ScreenUtil;
import com.app.nhjy_mj.NHJYApp;

//主列表popWindow
public class ListPopup {
    public PopupWindow popupWindow = null;
    public ListView listView;
    public View anchor;
    public ItemAdapter<String> adapter;
    public SelectionListener listener;
    /**
     * Starts empty, so no row is marked until a click happens with a listener set; rows are
     * matched by text, so duplicate strings are all marked.
     */
    public String selected = "";
    public Activity activity;
    public String[] items;

    public interface SelectionListener {
        abstract public void onSelected(String value);
    }

    /**
     * Declared as an inner class so that getView can read the outer selected field.
     */
    public class ItemAdapter<T> extends ArrayAdapter<String> {
        public String[] items;
        public LayoutInflater inflater;

        public ItemAdapter(Context context, int resource, String[] items) {
            // A null array reaches the superclass as an empty one, while this class keeps null in
            // its own field, which getCount and getItem read instead.
            super(context, resource, items == null ? new String[0] : items);
            this.inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.items = items;
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.length;
        }

        @Override
        public String getItem(int position) {
            // An out-of-range position returns null rather than throwing; with three items,
            // position 3 gives null.
            return items == null || position < 0 || position > items.length - 1 ? null
                    : items[position];
        }

        @Override
        public View getView(final int position, View convertView,
                            ViewGroup parent) {

            if (convertView == null) {
                convertView = this.inflater.inflate(
                        R.layout.nhjy_list_item_pop_item, parent, false);
            }
            // A row for a null item is returned as is, so a recycled row can still show an earlier
            // row's text and mark.
            if (getItem(position) == null) {
                return convertView;
            }

            convertView.findViewById(R.id.item_layout);
            TextView textView = convertView
                    .findViewById(R.id.item_text);
            String item = getItem(position);
            textView.setText(getItem(position));
            ImageView image = convertView
                    .findViewById(R.id.item_image);

            // mark the currently selected entry
            if (item.equals(selected)) {
                image.setVisibility(View.VISIBLE);
            } else {
                image.setVisibility(View.GONE);
            }
            return convertView;
        }

    }

    // initiate pop
    public void initPopup() {
        View view = LayoutInflater.from(activity).inflate(
                R.layout.nhjy_dialog_pop_list, null);
        this.listView = view.findViewById(R.id.dialog_list);
        adapter = new ItemAdapter<String>(activity,
                R.layout.nhjy_list_item_pop_item, items);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (listener != null) {
                    // The selection is recorded only when a listener exists; without one, a click
                    // just closes the popup.
                    selected = adapter.getItem(i);
                    listener.onSelected(adapter.getItem(i));
                }
                dismissPopup();

                // Runs after dismissPopup, so these calls apply to a window that is already
                // closed.
                popupWindow.setFocusable(false);
                popupWindow.update();
            }
        });
        // Converts 243 density-independent units to pixels; a density of 2.0 gives 486 px.
        int pwidth = (int) ((243f) * ScreenUtil.getInstance().getDensity(activity));
        popupWindow = new PopupWindow(view);
        popupWindow.setWidth(pwidth);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(NHJYApp.getContext().getResources(), (Bitmap) null));

        // Lets a touch outside the popup close it; a background drawable is set first, paired with
        // this call.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    }

    public boolean isPopupShowing() {
        if (popupWindow != null && popupWindow.isShowing()) {
            return true;
        }
        return false;
    }

    public void dismissPopup() {
        if (isPopupShowing())
            popupWindow.dismiss();
    }

    public ListPopup(Activity activity, View anchor, String[] items, SelectionListener listener) {
        this.activity = activity;
        this.anchor = anchor;
        this.listener = listener;
        this.items = items;

        // Must run last, because it reads the activity and items set above.
        initPopup();
    }

    public void show() {
        // Does nothing if the popup is already open or the list is empty, so repeated calls never
        // stack windows.
        if (isPopupShowing() || adapter.getCount() < 1)
            return;
        // Drops the list 5 density-independent units below the anchor's bottom edge.
        popupWindow.showAsDropDown(this.anchor, 0, (int) (5 * ScreenUtil.getInstance().getDensity(activity)));
    }

    /**
     * Same as calling the constructor; the popup is built but not shown until show is called.
     */
    public static ListPopup newInstance(Activity activity, View anchor, String[] options, SelectionListener listener) {
        return new ListPopup(activity, anchor, options, listener);
    }

}
