/*
 * Popup that filters funding records either by an order id typed into a search field or by one
 * type picked from a four-column grid of seventeen labels. populateTypes builds the labels before
 * the adapter is created. The inner TypeAdapter reads and writes the popup's selectedPosition, so
 * the grid and the confirm handler share one selection. Confirm gives the listener either the
 * trimmed order id with an empty type, or an empty order id with the decoded code for the chosen
 * position, and then dismisses. Reset clears the field and the selection.
 */
package french;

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

import suffer.ResUtils;

public class FundingDetailsPop extends true_.BasePopup implements View.OnClickListener {

    /**
     * Index into typeList of the chosen label; -1 means nothing is chosen. After a type-based
     * confirm the selection survives dismissal, because only the order-id path and reset clear it.
     */
    public int selectedPosition = -1;

    public EditText searchEdit;
    public word.LabelList typeList;
    public TypeAdapter typeAdapter;
    public OnConfirmListener listener;
    public Context context;

    public FundingDetailsPop(Context context) {
        super(context);
    }

    @Override
    public void onInitLayout() {
        // The context is kept because onClick casts it to point.BaseActivity to show a toast, so
        // the popup needs that kind of context.
        this.context = popupContext;
        layoutId = R.layout.view_pop_record_fundingdetails;
    }

    @Override
    public void initView(View contentView) {
        // Must run before the adapter is built; otherwise typeList would be null and the grid
        // would have no items.
        populateTypes();
        searchEdit = contentView.findViewById(R.id.et_search_orderid);
        valley.ClearEditTextWatcher.createWithoutHandler(searchEdit, R.id.et_search_orderid_clean);
        RecyclerView recyclerView = contentView.findViewById(R.id.rcv_type);
        recyclerView.addItemDecoration(new devote.SpaceItemDecoration(cultural.DisplayUtils.getInstance().dpToPx(10.0F, context)));
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        typeAdapter = new TypeAdapter(context, typeList == null ? null : typeList.items);
        recyclerView.setAdapter(typeAdapter);
        contentView.findViewById(R.id.tv_reset).setOnClickListener(this);
        contentView.findViewById(R.id.tv_confirm).setOnClickListener(this);

    }

    /**
     * Adds seventeen labels in a fixed order. The confirm switch maps their positions to type
     * codes, so reordering them changes which code is sent.
     */
    public final void populateTypes() {

        typeList = new word.LabelList();
        typeList.add(ResUtils.getString(R.string.time_select_type_1));
        typeList.add(ResUtils.getString(R.string.funding_details_1));
        typeList.add(ResUtils.getString(R.string.funding_details_2));
        typeList.add(ResUtils.getString(R.string.funding_details_3));
        typeList.add(ResUtils.getString(R.string.funding_details_4));
        typeList.add(ResUtils.getString(R.string.funding_details_5));
        typeList.add(ResUtils.getString(R.string.funding_details_6));
        typeList.add(ResUtils.getString(R.string.funding_details_7));
        typeList.add(ResUtils.getString(R.string.funding_details_8));
        typeList.add(ResUtils.getString(R.string.funding_details_9));
        typeList.add(ResUtils.getString(R.string.funding_details_10));
        typeList.add(ResUtils.getString(R.string.funding_details_11));
        typeList.add(ResUtils.getString(R.string.funding_details_12));
        typeList.add(ResUtils.getString(R.string.funding_details_13));
        typeList.add(ResUtils.getString(R.string.funding_details_14));
        typeList.add(ResUtils.getString(R.string.funding_details_15));
        typeList.add(ResUtils.getString(R.string.funding_details_16));
    }

    @Override
    public void onClick(View v) {
        // The network check runs before the fast-click guard, so an offline tap shows the toast
        // and never reaches that guard.
        if (!composition.NetworkUtils.isAvailable()) {
            ((point.BaseActivity) context).showToast(ResUtils.getString(R.string.no_network_error2));
            return;
        }

        if (recognize.ClickHelper.isFastClick()) return;
        int i = v.getId();
        if (i == R.id.tv_reset) {
            searchEdit.setText("");
            resetSelection();
        } else if (i == R.id.tv_confirm) {
            // A non-blank order id takes priority over any grid choice: the type is sent empty and
            // the selection is cleared.
            if (!searchEdit.getText().toString().trim().equals("")) {
                listener.onConfirm(searchEdit.getText().toString().trim(), "");
                resetSelection();
                dismiss();
            } else {
                String type = "";
                // There is no case for 0 or -1, so with the first label selected, or nothing
                // selected, type stays "" and the listener gets two empty strings.
                switch (selectedPosition) {
                    case 1:
                        type = newly.StringDecoder.decode("", "");
                        break;
                    case 2:
                        type = newly.StringDecoder.decode("", "");
                        break;
                    case 3:
                        type = newly.StringDecoder.decode("", "");
                        break;
                    case 4:
                        type = newly.StringDecoder.decode("", "");
                        break;
                    case 5:
                        type = newly.StringDecoder.decode("", "");
                        break;
                    case 6:
                        type = newly.StringDecoder.decode("", "");
                        break;
                    case 7:
                        type = newly.StringDecoder.decode("", "");
                        break;
                    case 8:
                        type = newly.StringDecoder.decode("", "");
                        break;
                    case 9:
                        type = newly.StringDecoder.decode("", "");
                        break;
                    case 10:
                        type = newly.StringDecoder.decode("", "");
                        break;
                    case 11:
                        type = newly.StringDecoder.decode("", "");
                        break;
                    case 12:
                        type = newly.StringDecoder.decode("", "");
                        break;
                    case 13:
                        type = newly.StringDecoder.decode("", "");
                        break;
                    case 14:
                        type = newly.StringDecoder.decode("", "");
                        break;
                    case 15:
                        type = newly.StringDecoder.decode("", "");
                        break;
                    case 16:
                        type = newly.StringDecoder.decode("", "");
                        break;
                }
                // The listener must have been set through setListener before confirm is tapped.
                listener.onConfirm("", type);
                dismiss();
            }
        }
    }

    /**
     * Refreshes the whole grid so the checkbox of the old selection is cleared.
     */
    public final void resetSelection() {
        selectedPosition = -1;
        typeAdapter.notifyDataSetChanged();
    }

    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Called either with orderId filled and type empty, or with orderId empty and type holding the
     * selected code.
     */
    public interface OnConfirmListener {
        void onConfirm(String orderId, String type);
    }

    public class TypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context context;
        public List<String> items;

        public TypeAdapter(Context context, List<String> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_country, parent, false);
            return new TypeViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // getItem returns null for an out-of-range position, and setText shows null as empty
            // text.
            final String item = getItem(position);
            final TypeViewHolder typeHolder = (TypeViewHolder) holder;
            typeHolder.checkBox.setText(item);

            if (selectedPosition == position) {
                typeHolder.checkBox.setChecked(true);
            } else {
                typeHolder.checkBox.setChecked(false);
            }

            typeHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Tapping the checked label unchecks only this box, without a full refresh.
                    // Tapping another label selects it and rebinds all rows so the earlier box
                    // unchecks.
                    if (selectedPosition == position) {
                        selectedPosition = -1;
                        typeHolder.checkBox.setChecked(false);
                    } else {
                        selectedPosition = position;
                        typeHolder.checkBox.setChecked(true);
                        TypeAdapter.this.notifyDataSetChanged();
                    }
                }
            });
        }

        /**
         * Returns null instead of throwing when items is null or the position is outside 0 to
         * size-1.
         */
        public final String getItem(int position) {
            if (items != null && position >= 0 && position < items.size()) {
                return items.get(position);
            } else return null;
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        public class TypeViewHolder extends RecyclerView.ViewHolder {
            public CheckBox checkBox;

            public TypeViewHolder(View itemView) {
                super(itemView);
                // Each row is a single CheckBox; onBindViewHolder sets both its label text and its
                // checked state.
                checkBox = itemView.findViewById(R.id.rb_country);
            }
        }
    }
}
