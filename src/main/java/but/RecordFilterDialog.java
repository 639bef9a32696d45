/*
 * Builds a bottom-sheet filter dialog for record lists and turns the user's choices into one
 * FilterCallback.onSelect call. onViewCreated wires the views: a grid of fixed time-type labels
 * from fillTypes, two three-box checkbox groups for status and direction, and a product grid that
 * loadTypes fills later from DataCache. The selection lives in shared fields (typeIndex,
 * productIndex, statusFilter and directionFilter). The adapters and onCheckedChanged write these
 * fields, and onClick reads them on confirm. A non-empty search text overrides every other choice
 * and is sent alone as the order id.
 */
package but;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.util.List;

import veteran.journalist.sign.politics.HundredMouse;

public class RecordFilterDialog extends true_.BaseDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * The constructor casts this same object to FragmentActivity, and onClick casts it to
     * BaseActivity for the network toast, so a context of another type throws ClassCastException.
     */
    public Context context;
    public HundredMouse searchInput;
    public CheckBox directionAll, directionBuy, directionAsk;
    public CheckBox statusAll, statusOpen, statusClose;
    public String keyword = "";
    /**
     * null means no box in the status group is checked, "" means the all box, and any other value
     * is the decrypted string for the checked box. directionFilter follows the same rule.
     */
    public String statusFilter = null;
    public String directionFilter = null;

    /**
     * typeIndex and productIndex hold the selected grid position, with -1 meaning nothing is
     * selected.
     */
    public TypeAdapter typeAdapter;
    public word.FilterOptions typeList;
    public String placeholder = "";
    public FilterCallback callback;
    public int typeIndex = -1;

    public ProductAdapter productAdapter;
    public demonstration.RecordList types;
    public int productIndex = -1;
    /**
     * 1 shows the status section; onViewCreated hides it for any other value.
     */
    public int mode = 1;

    /**
     * layoutId is set by initLayout before the other two init calls run.
     */
    public RecordFilterDialog(Context context, int mode) {
        super(context, R.style.BottomAnimDialogStyle);
        this.activity = (FragmentActivity) context;
        this.context = context;
        this.mode = mode;
        initLayout();
        initContentView();
        initWindow();
    }

    /**
     * Labels are added in the order 1, 2, 3, 4, 6, 5, so position 4 shows type 6 and position 5
     * shows type 5. onClick maps positions 1 to 5 to trade types, and position 0 sends an empty
     * trade type.
     */
    public final void fillTypes() {
        this.typeList = new word.FilterOptions();
        this.typeList.addTypeName(suffer.ResUtils.getString(R.string.time_select_type_1));
        this.typeList.addTypeName(suffer.ResUtils.getString(R.string.time_select_type_2));
        this.typeList.addTypeName(suffer.ResUtils.getString(R.string.time_select_type_3));
        this.typeList.addTypeName(suffer.ResUtils.getString(R.string.time_select_type_4));
        this.typeList.addTypeName(suffer.ResUtils.getString(R.string.time_select_type_6));
        this.typeList.addTypeName(suffer.ResUtils.getString(R.string.time_select_type_5));
    }

    /**
     * Pushes the stored filters back onto the checkboxes and returns early if typeList is not
     * built yet. Each setChecked that changes a box fires onCheckedChanged, which rewrites the
     * filter fields from the box states, so the fields and boxes stay in step. A null filter
     * leaves its group untouched. A value that matches neither compared string checks the all box.
     */
    public void updateChecks() {
        if (typeList == null) {
            return;
        }
        if (this.statusFilter != null) {
            if (this.statusFilter.equals(newly.StringCipher.decrypt("", ""))) {
                statusOpen.setChecked(true);
                statusAll.setChecked(false);
                statusClose.setChecked(false);
            } else if (this.statusFilter.equals(newly.StringCipher.decrypt("", ""))) {
                statusOpen.setChecked(false);
                statusAll.setChecked(false);
                statusClose.setChecked(true);
            } else {
                statusOpen.setChecked(false);
                statusAll.setChecked(true);
                statusClose.setChecked(false);
            }
        }
        if (this.directionFilter != null) {
            if (this.directionFilter.equals(newly.StringCipher.decrypt("", ""))) {
                directionBuy.setChecked(true);
                directionAll.setChecked(false);
                directionAsk.setChecked(false);
            } else if (this.directionFilter.equals(newly.StringCipher.decrypt("", ""))) {
                directionBuy.setChecked(false);
                directionAll.setChecked(false);
                directionAsk.setChecked(true);
            } else {
                directionBuy.setChecked(false);
                directionAll.setChecked(true);
                directionAsk.setChecked(false);
            }
        }
    }

    /**
     * Unchecking a checked box fires onCheckedChanged, which already sets its filter to null. The
     * explicit nulls also cover groups where nothing was checked. Both adapters are refreshed so
     * their grids redraw with no selection.
     */
    public final void resetFilters() {
        directionAll.setChecked(false);
        directionBuy.setChecked(false);
        directionAsk.setChecked(false);
        statusAll.setChecked(false);
        statusOpen.setChecked(false);
        statusClose.setChecked(false);
        directionFilter = null;
        statusFilter = null;
        productIndex = -1;
        typeIndex = -1;
        typeAdapter.notifyDataSetChanged();
        productAdapter.notifyDataSetChanged();
    }

    // --- CheckBox change: single-select per group ---
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps at most one box checked per group. The other boxes are unchecked before the filter
        // is assigned. Unchecking a box that was checked re-enters this method with isChecked
        // false and sets the filter to null, so the assignment must come last to win. Example:
        // open is checked and the user checks all; the nested call clears statusFilter, and then
        // "" is written.
        int id = buttonView.getId();

        // Status group
        if (id == R.id.cb_status_all) {
            if (isChecked) {
                statusAll.setChecked(true);
                statusOpen.setChecked(false);
                statusClose.setChecked(false);
                statusFilter = "";
            } else {
                // Reached when the user unchecks this box directly, which leaves the group with no
                // choice.
                statusFilter = null;
            }
        } else if (id == R.id.cb_status_open) {
            if (isChecked) {
                statusOpen.setChecked(true);
                statusAll.setChecked(false);
                statusClose.setChecked(false);
                statusFilter = newly.StringCipher.decrypt("", "");
            } else {
                statusFilter = null;
            }
        } else if (id == R.id.cb_status_close) {
            if (isChecked) {
                statusClose.setChecked(true);
                statusOpen.setChecked(false);
                statusAll.setChecked(false);
                statusFilter = newly.StringCipher.decrypt("", "");
            } else {
                statusFilter = null;
            }
        }
        // Direction group
        else if (id == R.id.cb_direction_all) {
            if (isChecked) {
                directionAll.setChecked(true);
                directionBuy.setChecked(false);
                directionAsk.setChecked(false);
                directionFilter = "";
            } else {
                directionFilter = null;
            }
        } else if (id == R.id.cb_direction_buy) {
            if (isChecked) {
                directionBuy.setChecked(true);
                directionAll.setChecked(false);
                directionAsk.setChecked(false);
                directionFilter = newly.StringCipher.decrypt("", "");
            } else {
                directionFilter = null;
            }
        } else if (id == R.id.cb_direction_ask) {
            if (isChecked) {
                directionAsk.setChecked(true);
                directionBuy.setChecked(false);
                directionAll.setChecked(false);
                directionFilter = newly.StringCipher.decrypt("", "");
            } else {
                directionFilter = null;
            }
        }
    }

    // --- onClick ---
    @Override
    public void onClick(View v) {
        // Without a network, both reset and confirm are blocked and only a toast is shown. The
        // fast-click guard runs after this check.
        if (!composition.NetworkUtil.isNetworkAvailable()) {
            ((point.BaseActivity) context).showToast(suffer.ResUtils.getString(R.string.no_network_error2));
            return;
        }

        if (recognize.ClickHelper.isFastClick()) return;

        int id = v.getId();
        // Reset clears the search text as well as every selection, and the dialog stays open.
        if (id == R.id.tv_reset) {
            searchInput.setText("");
            resetFilters();
        } else if (id == R.id.tv_confirm) {
            // If user typed an orderId, prioritize it
            if (!searchInput.getText().toString().trim().equals("")) {
                // The order id path sends only the trimmed text, with all other arguments empty,
                // and it clears the selections before closing.
                this.callback.onSelect(searchInput.getText().toString().trim(), "", "", "", "");
                resetFilters();
                dismiss();
                return;
            }

            // Position 0 of the product grid is the all label that loadTypes adds first, so both 0
            // and -1 send an empty symbol. Any other position p maps to types item p - 1; for
            // example, position 3 reads item 2.
            String symbol = "";
            if (productIndex != -1 && productIndex != 0) {
                symbol = types.getItem(productIndex - 1).getString(newly.StringCipher.decrypt("", ""));
            }

            String tradeType = "";
            // typeIndex values of -1 and 0 fall through every case and leave tradeType empty.
            switch (typeIndex) {
                case 1:
                    tradeType = newly.StringCipher.decrypt("", "");
                    break;
                case 2:
                    tradeType = newly.StringCipher.decrypt("", "");
                    break;
                case 3:
                    tradeType = newly.StringCipher.decrypt("", "");
                    break;
                case 4:
                    tradeType = newly.StringCipher.decrypt("", "");
                    break;
                case 5:
                    tradeType = newly.StringCipher.decrypt("", "");
                    break;
            }

            // Null filters become "", so an empty group and the all box send the same value.
            String direction = directionFilter != null ? directionFilter : "";
            String status = statusFilter != null ? statusFilter : "";

            // Unlike the order id path, confirm does not call resetFilters, so the selections stay
            // in the fields after dismiss.
            this.callback.onSelect("", tradeType, status, direction, symbol);
            dismiss();
        }
    }

    /**
     * Builds the product list from the cached array. The all label comes first, followed by each
     * item's string with two substrings stripped, so grid position i+1 matches array item i. An
     * empty array returns early and leaves the grid empty.
     */
    public final void loadTypes() {
        types = highway.DataCache.getInstance().getArray(newly.StringCipher.decrypt("", ""));
        if (types.length() <= 0) {
            return;
        }
        this.typeList.addProductName(suffer.ResUtils.getString(R.string.time_select_type_1));
        for (int i = 0; i < types.length(); i++) {
            this.typeList.addProductName(types.getItem(i).getString(newly.StringCipher.decrypt("", ""))
                    .replace(newly.StringCipher.decrypt("", ""), "")
                    .replace(newly.StringCipher.decrypt("", ""), ""));
        }
        int dataSize = this.typeList.getProductNames().size();
        if (dataSize > 0) {
            productAdapter.setItems(typeList.getProductNames());
        }
    }

    /**
     * fillTypes runs before the type adapter is built, so typeList is set when its names are read.
     * loadTypes is posted, so it runs after this method returns and productAdapter already exists.
     */
    @Override
    public void onViewCreated(View view) {
        TextView statusTitle = view.findViewById(R.id.tv_type_status);
        LinearLayout statusLayout = view.findViewById(R.id.ll_type_status);
        // Other modes only hide the status section; onClick still reads and sends statusFilter on
        // confirm.
        if (mode == 1) {
            statusTitle.setVisibility(View.VISIBLE);
            statusLayout.setVisibility(View.VISIBLE);
        } else {
            statusTitle.setVisibility(View.GONE);
            statusLayout.setVisibility(View.GONE);
        }

        this.fillTypes();

        this.searchInput = view.findViewById(R.id.et_search_orderid);
        valley.JetSelf.ventrodorsal(this.searchInput, R.id.et_search_orderid_clean);

        RecyclerView deliveryTypeRcv = view.findViewById(R.id.rcv_type);
        deliveryTypeRcv.addItemDecoration(new devote.SpaceItemDecoration(cultural.ScreenUtil.getInstance().dp2px(10f, this.context)));
        deliveryTypeRcv.setLayoutManager(new GridLayoutManager(this.context, 4));
        // This runs after fillTypes, so the null check always finds typeList set and passes its
        // type names.
        typeAdapter = new TypeAdapter(this.context, this.typeList == null ? null : this.typeList.typeNames);
        deliveryTypeRcv.setAdapter(typeAdapter);

        // Status checkboxes
        statusAll = view.findViewById(R.id.cb_status_all);
        statusOpen = view.findViewById(R.id.cb_status_open);
        statusClose = view.findViewById(R.id.cb_status_close);
        statusAll.setOnCheckedChangeListener(this);
        statusOpen.setOnCheckedChangeListener(this);
        statusClose.setOnCheckedChangeListener(this);

        // Direction checkboxes
        directionAll = view.findViewById(R.id.cb_direction_all);
        directionBuy = view.findViewById(R.id.cb_direction_buy);
        directionAsk = view.findViewById(R.id.cb_direction_ask);
        directionAll.setOnCheckedChangeListener(this);
        directionBuy.setOnCheckedChangeListener(this);
        directionAsk.setOnCheckedChangeListener(this);

        RecyclerView countryRcv = view.findViewById(R.id.rcv_product);
        countryRcv.addItemDecoration(new devote.SpaceItemDecoration(cultural.ScreenUtil.getInstance().dp2px(10f, this.context)));
        countryRcv.setLayoutManager(new GridLayoutManager(this.context, 4));
        // loadTypes later replaces this list with the product names through setItems.
        productAdapter = new ProductAdapter(this.context, this.typeList == null ? null : this.typeList.productNames);
        countryRcv.setAdapter(productAdapter);

        // Reset / Confirm buttons
        view.findViewById(R.id.tv_reset).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);

        // This runs after both checkbox groups have their listeners, so restoring the checks also
        // re-derives the filter fields.
        updateChecks();

        view.post(new Runnable() {
            @Override
            public void run() {
                loadTypes();
            }
        });
    }

    // --- Product/country adapter ---
    public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * ProductAdapter renders product names as checkboxes and keeps the single choice in the
         * dialog's productIndex rather than in its own state.
         */
        public Context context;
        public List<String> items;

        public ProductAdapter(Context context, List<String> countryBeans) {
            this.context = context;
            this.items = countryBeans;
        }

        /**
         * A missing list or an out-of-range position returns null instead of throwing.
         */
        public final String getItem(int position) {
            if (this.items == null || position < 0 || position >= this.items.size()) {
                return null;
            }
            return this.items.get(position);
        }

        /**
         * Replaces the list reference and redraws all rows.
         */
        public void setItems(List<String> countryBeans) {
            this.items = countryBeans;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return this.items == null ? 0 : this.items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CountryHolder(LayoutInflater.from(context).inflate(R.layout.item_country, parent, false));
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            // The checked state comes only from productIndex, so every bind resets the check on
            // recycled rows.
            String item = this.getItem(position);
            CountryHolder countryHolder = (CountryHolder) holder;
            countryHolder.checkBox.setText(item);
            if (productIndex == position) {
                countryHolder.checkBox.setChecked(true);
            } else {
                countryHolder.checkBox.setChecked(false);
            }
            countryHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the chosen box clears the choice and unchecks only that box. Tapping
                    // another box stores its position and redraws every row, so the previously
                    // chosen box loses its check.
                    if (productIndex == position) {
                        productIndex = -1;
                        countryHolder.checkBox.setChecked(false);
                    } else {
                        productIndex = position;
                        countryHolder.checkBox.setChecked(true);
                        notifyDataSetChanged();
                    }
                }
            });
        }

        public class CountryHolder extends RecyclerView.ViewHolder {
            public CheckBox checkBox;

            public CountryHolder(View view) {
                super(view);
                checkBox = view.findViewById(R.id.rb_country);
            }
        }
    }

    @Override
    public void initLayout() {
        this.layoutId = R.layout.view_pop_record_filter;
    }

    public void setCallback(FilterCallback callback) {
        this.callback = callback;
    }

    /**
     * The same single-choice grid as ProductAdapter, but it holds the time-type labels and is
     * backed by typeIndex. It has no setItems, so its list is fixed at construction.
     */
    public class TypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public Context context;
        public List<String> items;

        public TypeAdapter(Context context, List<String> list) {
            this.context = context;
            this.items = list;
        }

        public final String getItem(int position) {
            if (this.items == null || position < 0 || position >= this.items.size()) {
                return null;
            }
            return this.items.get(position);
        }

        @Override
        public int getItemCount() {
            return this.items == null ? 0 : this.items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CountryHolder(LayoutInflater.from(context).inflate(R.layout.item_country, parent, false));
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            String item = this.getItem(position);
            CountryHolder countryHolder = (CountryHolder) holder;
            countryHolder.checkBox.setText(item);
            // As in the product grid, typeIndex alone decides the check, so recycled rows never
            // keep a stale state.
            if (typeIndex == position) {
                countryHolder.checkBox.setChecked(true);
            } else {
                countryHolder.checkBox.setChecked(false);
            }
            countryHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (typeIndex == position) {
                        typeIndex = -1;
                        countryHolder.checkBox.setChecked(false);
                    } else {
                        typeIndex = position;
                        countryHolder.checkBox.setChecked(true);
                        notifyDataSetChanged();
                    }
                }
            });
        }

        public class CountryHolder extends RecyclerView.ViewHolder {
            public CheckBox checkBox;

            public CountryHolder(View view) {
                super(view);
                checkBox = view.findViewById(R.id.rb_country);
            }
        }
    }

    /**
     * Arguments arrive in the order order id, time type, status, side, symbol. With an order id
     * the other four are empty; otherwise the order id is empty.
     */
    public interface FilterCallback {
        void onSelect(String orderId, String time, String status, String side, String symbol);
    }

    /** The record lists' name for the callback: the five choices handed on as onFilter. */
    public interface OnFilterListener extends FilterCallback {
        /**
         * onSelect forwards its five arguments to onFilter in the same positions. code receives
         * the order id, market the time type, period the status, type the side, and orderby the
         * symbol.
         */
        void onFilter(String code, String market, String period, String type, String orderby);

        @Override
        default void onSelect(String orderId, String time, String status, String side, String symbol) {
            onFilter(orderId, time, status, side, symbol);
        }
    }

    /**
     * The listener is stored as the single callback and replaces any callback set through
     * setCallback.
     */
    public void setOnFilterListener(OnFilterListener listener) {
        setCallback(listener);
    }
}
