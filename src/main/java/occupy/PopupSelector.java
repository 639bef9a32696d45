/*
 * Shows a drop-down list of choices below an anchor view and reports the chosen value to a
 * SelectionListener. The constructor builds the list, its OptionAdapter and the PopupWindow once
 * in init, and show only displays that window. Each row's text comes from the item's "inputTarget"
 * string. The selected field, set on a click, marks the row whose text matches it with an icon. A
 * click stores the value, notifies the listener and closes the popup.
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nhjyglobal.app.R;

import dry.KeyValue;
import dry.ListModel;

import util.ScreenUtil;

import com.app.nhjy_mj.NHJYApp;

public class PopupSelector {
    public View anchor;

    public ListView listView;

    public Activity activity;

    public String selected = "";

    public OptionAdapter<String> adapter;

    public PopupWindow popup = null;

    public ListModel source;

    public SelectionListener listener;

    public static PopupSelector create(Activity activity, View anchor, ListModel source, SelectionListener listener) {
        return new PopupSelector(activity, anchor, source, listener);
    }

    public PopupSelector(Activity activity, View anchor, ListModel source, SelectionListener listener) {
        this.activity = activity;
        this.anchor = anchor;
        this.listener = listener;
        this.source = source;
        init();
    }

    public void show() {

        if (isShowing()) {
            return;
        }

        // With no items there is nothing to show, so an empty source never opens the popup.
        if (adapter.getCount() < 1) {
            return;
        }

        // The popup sits 5 dp below the anchor; at density 2.0 that is 10 pixels.
        popup.showAsDropDown(anchor, 0, (int) (5 * ScreenUtil.getInstance().getDensity(activity)));


    }

    public void init() {
        View view = LayoutInflater.from(activity).inflate(R.layout.nhjy_dialog_pop_list, null);
        listView = (ListView) view.findViewById(R.id.dialog_list);
        adapter = new OptionAdapter<String>(activity, source);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // selected is updated only when a listener exists, so without one the check mark
                // never moves.
                if (listener != null) {
                    selected = adapter.getItem(position).getString("inputTarget");
                    listener.onSelected(selected);
                }

                // The popup is dismissed whether or not a listener is set.
                dismiss();
                popup.setFocusable(false);
                popup.update();
            }
        });

        // Width is fixed at 243 dp, e.g. 729 pixels at density 3.0.
        int width = (int) (243 * ScreenUtil.getInstance().getDensity(activity));

        popup = new PopupWindow(view);
        popup.setWidth(width);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // A background drawable is set together with outside-touchable so that taps outside the
        // popup can close it.
        popup.setBackgroundDrawable(new BitmapDrawable(NHJYApp.getContext().getResources(), (Bitmap) null));

        popup.setOutsideTouchable(true);
        popup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

        popup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

    }

    public void dismiss() {
        if (!isShowing()) {
            return;
        }

        popup.dismiss();
    }

    public boolean isShowing() {
        // Returns false before init has created the popup, so show and dismiss can be called
        // without a null check.
        return popup != null && popup.isShowing();
    }

    public class OptionAdapter<T> extends BaseAdapter {
        public LayoutInflater inflater;

        public ListModel source;

        public OptionAdapter(Context context, ListModel source) {
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.source = source;
        }

        @Override
        public int getCount() {
            if (source == null) {
                return 0;
            }

            return source.size();
        }

        @Override
        public KeyValue getItem(int position) {
            // Positions outside 0 to size minus 1, or a null source, give null instead of
            // throwing.
            if (source != null && position >= 0 && position <= source.size() - 1) {
                return source.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View v = convertView;

            // A recycled row view is reused; a new one is inflated only when none is given.
            if (v == null) {
                v = inflater.inflate(R.layout.nhjy_list_item_pop_item, parent, false);
            }

            // A null item leaves the row as inflated or recycled, without text or icon changes.
            if (getItem(position) == null) {
                return v;
            }
            v.findViewById(R.id.item_layout);
            TextView label = (TextView) v.findViewById(R.id.item_text);

            KeyValue t = getItem(position);
            label.setText(t.getString("inputTarget"));

            ImageView icon = (ImageView) v.findViewById(R.id.item_image);
            // The icon is set visible or gone on every bind, so a recycled row never keeps another
            // item's check mark.
            if (t.getString("inputTarget").equals(selected)) {
                icon.setVisibility(View.VISIBLE);
            } else {
                icon.setVisibility(View.GONE);
            }

            return v;
        }

    }

    ;

    public static interface SelectionListener {
        void onSelected(String value);
    }
}
