/*
 * Shows a drop-down list of string items below an anchor view, with the current choice marked. The
 * popup and its adapter share the items array and selectedIndex, so a change to either shows on
 * the next bind. A tap on a row dismisses the popup, marks that row and passes its position to the
 * listener.
 */
package official;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import spiritual.help.literature.wire.SelectableTextView;

public class SelectPopup extends sell.PopupBase {

    public Activity activity;
    public String title;
    public String[] items;
    public int selectedIndex;

    public SelectPopup(Activity activity, View parent, String title, int selectIndex, String[] items, typical.OnItemSelectedListener listener) {
        super();
        this.title = title;
        // initViews reads activity, so it must be assigned before anything calls initViews.
        this.selectedIndex = selectIndex;
        this.activity = activity;
        this.items = items;
        setupPopup(activity, parent, R.layout.order_product_list_price, listener, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void initViews(View contentLayout) {
        LinearLayout listLayout = (LinearLayout) contentLayout.findViewById(R.id.list_layout);
        // recyclerView and adapter are inherited fields that showAt and the row click handler read
        // later.
        recyclerView = (RecyclerView) contentLayout.findViewById(R.id.pop_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ItemAdapter(activity);
        recyclerView.setAdapter(adapter);
    }

    public void showAt(View parent) {
        // showAt does nothing if the popup is already showing, the list is empty, the activity is
        // finishing or the anchor is null.
        if (isShowing()) {
            return;
        }
        if (adapter.getItemCount() < 1) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        if (parent == null) {
            return;
        }
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // The popup opens directly under the parent with no offset.
        popupWindow.showAsDropDown(parent, 0, 0, Gravity.BOTTOM);
    }

    /**
     * The rows read the outer items and selectedIndex directly, with no copy of their own.
     */
    public class ItemAdapter extends RecyclerView.Adapter {

        public LayoutInflater inflater;

        public ItemAdapter(Activity activity) {
            super();
            inflater = LayoutInflater.from(activity);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the item id.
            return position;
        }

        @Override
        public int getItemCount() {
            // A null items array counts as no rows, so showAt returns without showing.
            if (items != null) {
                return items.length;
            } else {
                return 0;
            }
        }

        public void select(int index) {
            // Every row is rebound so the old selection clears and the new one shows.
            selectedIndex = index;
            notifyDataSetChanged();
        }
        public String itemAt(int position) {
            // An out-of-range position yields null, and the row then shows empty text.
            if (position < 0 || position >= items.length) {
                return null;
            }
            return items[position];
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, int position) {
            ItemHolder holder = (ItemHolder) baseHolder;
            if (holder.typeView == null) {
                return;
            }
            String typeItem = itemAt(position);
            holder.typeView.setText(typeItem);
            // The position is stored in the tag so the click handler can find the row.
            holder.typeView.setTag(position);

            // Only the row equal to selectedIndex is marked, so an index of -1 marks none.
            if (selectedIndex == position) {
                holder.typeView.setSelected(true);
            } else {
                holder.typeView.setSelected(false);
            }

        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = inflater.inflate(R.layout.list_item_select, viewGroup, false);
            return new ItemHolder(view);
        }
        public class ItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public SelectableTextView typeView;

            public ItemHolder(View itemView) {
                super(itemView);
                typeView = (SelectableTextView) itemView.findViewById(R.id.item_select_type);
                typeView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // Repeated taps in quick succession are ignored.
                if (recognize.ClickHelper.isFastClick()) {
                    return;
                }
                // Without a listener, a tap neither closes the popup nor changes the selection.
                if (listener == null) {
                    return;
                }
                int position = (Integer) v.getTag();
                // The popup is dismissed and made unfocusable before the listener runs, so the
                // listener sees it closed.
                dismiss();
                popupWindow.setFocusable(false);
                popupWindow.update();
                ItemAdapter adapterLocal = (ItemAdapter) adapter;
                adapterLocal.select(position);
                // The second argument is always null.
                listener.onItemSelected(position, null);
            }
        }
    }
}
