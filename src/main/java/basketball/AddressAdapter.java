/*
 * Lists address records in a RecyclerView and offers per-item actions. Binding writes each row's
 * position into its view tag, and clicks read that tag back to find the record. A row click goes
 * to the listener given at construction. The more button opens a popup whose first entry opens the
 * edit screen and whose other entries ask the presenter to delete the address. A successful delete
 * removes the record by id, and an emptied list hides the RecyclerView and shows the empty view.
 */
package basketball;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import highly.RequestCallback;

import hyh.ph.bn.R;

import java.util.List;

import suffer.ResUtils;

public class AddressAdapter extends law.BaseRecyclerAdapter {
    /**
     * Rebuilt on every more-button click, as is typeList.
     */
    public official.ListPopup picker;
    public String[] typeList;
    /**
     * replaceData and appendData copy records into this list rather than keeping the caller's
     * list.
     */
    public demonstration.RecordList dataList = new demonstration.RecordList();
    public ancient.AddressPresenter presenter;
    public typical.OnItemClickListener listener;
    public View emptyView;

    public class AddressViewHolder extends RecyclerView.ViewHolder {

        public View itemRoot;

        public TextView addressText;
        public TextView typeText;
        public TextView idText;
        public TextView defaultText;
        public ImageView moreButton;

        /**
         * The row and the more button share one click listener, and onItemClick tells them apart
         * by view id.
         */
        public AddressViewHolder(View itemView) {
            super(itemView);
            itemRoot = itemView.findViewById(R.id.rl_content);
            typeText = (TextView) itemView.findViewById(R.id.tvItemType);
            idText = (TextView) itemView.findViewById(R.id.tvItemId);
            defaultText = (TextView) itemView.findViewById(R.id.tvItemDefault);
            moreButton = (ImageView) itemView.findViewById(R.id.tvItemMore);
            addressText = (TextView) itemView.findViewById(R.id.tvItemAddress);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddressViewHolder.this.onItemClick(v);
                }

            };

            moreButton.setOnClickListener(clickListener);
            itemRoot.setOnClickListener(clickListener);
        }

        public void onItemClick(View v) {
            // Taps that come too quickly after the previous click are dropped.
            if (recognize.ClickHelper.isFastClick()) {
                return;
            }

            // This is the position stored by bindAddress, not the adapter position. getItem
            // returns null when it is out of range, which ends the click.
            int pos = (Integer) itemView.getTag();

            father.JetSelf item = getItem(pos);
            if (null == item) {
                return;
            }
            if (v.getId() == R.id.tvItemMore) {
                showTypePicker(item);
            } else if (v.getId() == R.id.rl_content) {
                if (null != listener ) {
                    listener.onItemClick(pos, item);
                }
            }

        }

        public final void showTypePicker(final father.JetSelf item) {
            typeList = ResUtils.getStringArray(R.array.address_edit_type_list);
            // The callback receives the index of the chosen entry. Index 0 opens the editor and
            // any other index takes the delete path.
            picker = new official.ListPopup(activity, moreButton, "", -1, typeList, new typical.OnItemClickListener() {
                @Override
                public void onItemClick(int vid, father.JetSelf param) {
                    switch (vid) {
                        case 0:
                            highly.AddressNavigator.openEdit(activity, item.getString(newly.StringCipher.decode("", "")), item, newly.StringCipher.decode("", ""));
                            break;
                        default:
                            queryAddress(item);
                            break;
                    }
                }
            });
            picker.popupWindow.setBackgroundDrawable(new BitmapDrawable(ResUtils.getContext().getResources(), (Bitmap) null));
            picker.showAt(moreButton);
        }

        /**
         * Shows loading, then asks the presenter to delete this address by its id. On success it
         * shows a toast and removes the row locally; on failure it shows the returned tip. Both
         * paths hide the loading indicator.
         */
        public final void queryAddress(final father.JetSelf item) {
            activity.showLoading();
            presenter.deleteAddress(activity, item.getString(newly.StringCipher.decode("", "")), new RequestCallback() {
                        @Override
                        public void onSuccess(Object result) {
                            Bundle data = new Bundle();
                            boom.JetSelf.ventrodorsal().hula(newly.StringCipher.decode("", ""), data);
                            activity.showToast(ResUtils.getString(R.string.depo_ut_draw_tips2));
                            removeAddress(item.getString(newly.StringCipher.decode("", "")));
                            activity.hideLoading();
                        }

                        @Override
                        public void onFailure(String msg, String tip) {
                            activity.showToast(tip);
                            activity.hideLoading();
                        }
                    }
            );
        }
    }

    /**
     * Clears and refills the same list object, then requests a full refresh.
     */
    public void replaceData(demonstration.RecordList list) {
        this.dataList.clear();
        this.dataList.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * A linear scan removes only the first record whose id matches addressId.
     */
    public void removeAddress(String addressId) {
        father.JetSelf item;
        for (int i = 0; i < dataList.length(); i++) {
            item = dataList.get(i);
            if (null != item && item.getString(newly.StringCipher.decode("", "")).equals(addressId)) {
                dataList.remove(i);
                notifyItemRemoved(i);
                // Rows after the removed one shift up, so they must rebind to refresh their
                // position tags. For example, removing index 1 of five records rebinds positions 1
                // to 3.
                notifyItemRangeChanged(i, dataList.length() - i);
                break;
            }
        }
        // This check runs even when nothing matched, so an already empty list also shows the empty
        // view.
        if (dataList.length() < 1) {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    public void appendData(demonstration.RecordList list) {
        this.dataList.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * Returns null for a missing list or an out-of-range position, so callers only need one null
     * check.
     */
    public father.JetSelf getItem(int pos) {
        if (dataList == null || pos < 0 || pos >= dataList.length()) {
            return null;
        } else {
            return dataList.get(pos);
        }
    }

    @Override
    public int getItemCount() {
        return dataList != null ? dataList.length() : 0;
    }

    @Override
    public RecyclerView.ViewHolder newViewHolder(View rootView, int viewType) {
        return new AddressViewHolder(rootView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.list_item_draw_ut_address;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes whenever rows above it are removed.
        return position;
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder vh, int position) {
        bindAddress(vh, position);
    }

    /**
     * Binds an address object to an item view holder.
     *
     * @param vh RecyclerView.ViewHolder
     * @param pos int address position
     */
    public final void bindAddress(RecyclerView.ViewHolder vh, int pos) {
        AddressViewHolder itemHolder = (AddressViewHolder) vh;
        final father.JetSelf item = getItem(pos);
        if (null == item) {
            return;
        }
        // onItemClick reads this tag to map a click back to its record.
        itemHolder.itemView.setTag(pos);
        itemHolder.idText.setText(item.getString(newly.StringCipher.decode("", "")));
        itemHolder.typeText.setText(item.getString(newly.StringCipher.decode("", "")));
        itemHolder.addressText.setText(item.getString(newly.StringCipher.decode("", "")));

        // The more button is shown only when this flag is true, so rows in the else branch offer
        // no popup actions.
        if (item.getBoolean(newly.StringCipher.decode("", ""))) {
            itemHolder.idText.setBackgroundResource(R.drawable.depo_address_bg);
            itemHolder.addressText.setTextColor(activity.getResources().getColor(R.color.color_b));
            itemHolder.defaultText.setTextColor(activity.getResources().getColor(R.color.color_b));
            itemHolder.defaultText.setText(ResUtils.getString(R.string.depo_ut_draw_add_title6));

            itemHolder.moreButton.setVisibility(View.VISIBLE);

            // A second flag decides whether the label shows in this branch; in the else branch the
            // label is always visible with different text.
            if (item.getBoolean(newly.StringCipher.decode("", ""))) {
                itemHolder.defaultText.setVisibility(View.VISIBLE);
            } else {
                itemHolder.defaultText.setVisibility(View.GONE);
            }
        } else {
            itemHolder.idText.setBackgroundResource(R.drawable.depo_address_bg_enable);

            itemHolder.addressText.setTextColor(activity.getResources().getColor(R.color.color_c));
            itemHolder.defaultText.setTextColor(activity.getResources().getColor(R.color.color_c));
            itemHolder.defaultText.setText(ResUtils.getString(R.string.depo_ut_draw_add_title9));

            itemHolder.defaultText.setVisibility(View.VISIBLE);
            itemHolder.moreButton.setVisibility(View.GONE);
        }

    }


    @Override
    public void bindPayloads(RecyclerView.ViewHolder vh, List payloads) {

    }

    @Override
    public void loadMore() {

    }

    public AddressAdapter(Activity activity, RecyclerView rv, View emptyView, typical.OnItemClickListener listener) {
        super(activity, rv);
        this.presenter = new ancient.AddressPresenter(activity);
        this.emptyView = emptyView;
        this.listener = listener;
    }

}
