/*
 * Shows a popup for filtering funding records, either by a typed order id or by picking one of
 * seven type labels in a four-column grid. initView builds the labels, the clearable search field,
 * the grid and the reset and confirm buttons. The outer selectedPosition is shared with the inner
 * TypeAdapter: taps on a checkbox write it, binding reads it, and confirm maps it to a filter
 * value. Results go out through SelectionListener, so setListener must be called before confirm is
 * tapped.
 */
package comprehensive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.util.List;

public class FundingDetailsPopup extends true_.BasePopup implements View.OnClickListener {
    public word.ItemList fundingItems;
    public EditText searchEdit;
    public Context context;

    /**
     * -1 means no type is chosen; otherwise it holds the adapter position of the single checked
     * label.
     */
    public int selectedPosition = -1;

    public SelectionListener listener;

    public FundingDetailsPopup(Context context) {
        super(context);
    }

    /**
     * The labels are added in a fixed order, so a label's list index is both its grid position and
     * the value the confirm switch maps.
     */
    public final void initFundingItems() {
        fundingItems = new word.ItemList();
        fundingItems.add(suffer.ResUtils.getString(R.string.funding_tranfer_1));
        fundingItems.add(suffer.ResUtils.getString(R.string.funding_tranfer_2));
        fundingItems.add(suffer.ResUtils.getString(R.string.funding_tranfer_3));
        fundingItems.add(suffer.ResUtils.getString(R.string.funding_tranfer_4));
        fundingItems.add(suffer.ResUtils.getString(R.string.funding_tranfer_5));
        fundingItems.add(suffer.ResUtils.getString(R.string.funding_tranfer_6));
        fundingItems.add(suffer.ResUtils.getString(R.string.funding_tranfer_7));
    }

    @Override
    public void initLayout() {
        // The context captured here is read by initView for the grid and adapter, and by onClick
        // for the toast cast, so this must run before initView.
        context = popupContext;
        layoutId = R.layout.view_pop_record_fundingdetails;
    }

    @Override
    public void initView(View view) {
        // The items are built before the adapter is created, so the adapter receives a filled
        // list.
        initFundingItems();
        searchEdit = view.findViewById(R.id.et_search_orderid);
        valley.ClearEditTextWatcher.createWithoutHandler(searchEdit, R.id.et_search_orderid_clean);


        RecyclerView recyclerView = view.findViewById(R.id.rcv_type);
        recyclerView.addItemDecoration(new devote.SpaceItemDecoration(cultural.DisplayUtils.getInstance()
                .dpToPx(10.0F, context)));
        // With four columns, the seven labels form one row of four and one row of three.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        adapter = new TypeAdapter(context, fundingItems == null ? null : fundingItems.items);
        recyclerView.setAdapter(adapter);

        view.findViewById(R.id.tv_reset).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
    }


    public void onClick(View view) {
        // The network check runs before the fast-click check, so an offline tap shows the toast
        // without being throttled.
        if (!composition.NetworkUtils.isConnected()) {
            ((point.BaseActivity) context).showToast(suffer.ResUtils.getString(R.string.no_network_error2));
            return;
        }
        if (recognize.ClickHelper.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_reset) {
            searchEdit.setText("");
            resetSelection();
        } else if (id == R.id.tv_confirm) {
            String searchStr = searchEdit.getText().toString().trim();
            // Non-blank search text takes priority: the trimmed order id is reported with an empty
            // type argument, the selection is cleared and the popup closes, and any chosen type is
            // ignored.
            if (!searchStr.equals("")) {
                listener.onSelected(searchEdit.getText().toString().trim(), "");
                resetSelection();
                dismiss();
                return;
            }

            // Map the selected type position to its filter value
            String type = "";
            // Example: tapping the third label sets selectedPosition to 2, which takes case 2.
            // Position 0 and the unselected -1 match no case, so type keeps its initial value.
            switch (selectedPosition) {
                case 1:
                    type = newly.StringCodec.decode("", "");
                    break;
                case 2:
                    type = newly.StringCodec.decode("", "");
                    break;

                case 3:
                    type = newly.StringCodec.decode("", "");
                    break;
                case 4:
                    type = newly.StringCodec.decode("", "");
                    break;
                case 5:
                    type = newly.StringCodec.decode("", "");
                    break;
                case 6:
                    type = newly.StringCodec.decode("", "");
                    break;
            }
            // Unlike the search branch, this branch does not clear the selection before
            // dismissing.
            listener.onSelected("", type);
            dismiss();
        }
    }

    public final void resetSelection() {
        selectedPosition = -1;
        // A full redraw makes every bound checkbox re-read selectedPosition, so all of them
        // uncheck.
        adapter.notifyDataSetChanged();
    }

    public TypeAdapter adapter;

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public class TypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context context;
        public List<String> items;

        public TypeAdapter(Context context, List<String> items) {
            this.context = context;
            this.items = items;
        }

        public final String getItem(int position) {
            // A null list or an out-of-range position yields null rather than throwing.
            return (items == null || position < 0 || position >= items.size()) ? null : items.get(position);
        }

        public class CountryViewHolder extends RecyclerView.ViewHolder {
            public CheckBox checkBox;


            public CountryViewHolder(View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.rb_country);
            }
        }

        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CountryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_country, parent, false));
        }

        public void onBindViewHolder(final RecyclerView.ViewHolder holder_, final int position) {
            String item = getItem(position);
            final CountryViewHolder holder = (CountryViewHolder) holder_;
            holder.checkBox.setText(item);

            // The checked state is set on every bind because recycled holders still carry the
            // previous row's state.
            if (selectedPosition == position) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
            holder.checkBox.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Tapping the checked box unchecks only that box, with no redraw. Tapping
                    // another box selects it and redraws all rows so the earlier box unchecks,
                    // which keeps at most one checked.
                    if (selectedPosition == position) {
                        selectedPosition = -1;
                        holder.checkBox.setChecked(false);
                    } else {
                        selectedPosition = position;
                        holder.checkBox.setChecked(true);
                        TypeAdapter.this.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    public interface SelectionListener {
        /**
         * Each call fills only one argument: orderId from the search branch, type from the
         * selection branch.
         */
        void onSelected(String orderId, String type);
    }
}
