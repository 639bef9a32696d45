/*
 * Bottom-sheet filter dialog. initData builds the type labels (a status set for dialogType 1, a
 * delivery set for 2) and a product list that starts with a leading entry ahead of the cached
 * records. bindContent wires two four-column chip grids, three direction check boxes, a search
 * field, and reset and confirm buttons. The selection lives in the outer fields selectedType,
 * selectedProduct and direction, which the inner adapters read on bind and write on click. On
 * confirm, either the trimmed search text alone or the codes mapped from the selections go to the
 * FilterListener, and the dialog closes.
 */
package illness;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.util.List;

import suffer.ResUtils;

public class FilterDialog extends true_.BaseBottomDialog implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public CheckBox allCheck;
    public CheckBox buyCheck;
    public CheckBox askCheck;
    public TypeAdapter typeAdapter;
    public ProductAdapter productAdapter;
    public word.FilterOptions filterData;
    public TextView typeNameView;
    /**
     * Null means no direction is chosen; the all box stores "" and the buy and ask boxes store
     * decoded codes; confirm sends null as "".
     */
    public String direction = null;
    public EditText searchEdit;
    /**
     * -1 means nothing is chosen; any other value is an adapter position in the type grid, so 0 is
     * the first label added in initData.
     */
    public int selectedType = -1;
    /**
     * -1 means nothing is chosen; otherwise this is a product grid position, and because position
     * 0 is the leading entry, the record index is position minus one.
     */
    public int selectedProduct = -1;
    /**
     * Records read from DataCache; product grid positions 1..n mirror items 0..n-1 of this list.
     */
    public demonstration.RecordList productList;
    public Context context;
    public FilterListener listener;
    /**
     * 1 selects the status labels and 2 the delivery labels; any other value leaves the type grid
     * empty and its heading text unset.
     */
    public int dialogType = 1;

    /**
     * The context must be a FragmentActivity, or the cast throws ClassCastException; initContent
     * runs first so that contentLayoutRes is set before setupContentView.
     */
    public FilterDialog(Context context, int type) {
        super(context, R.style.BottomAnimDialogStyle);
        this.context = context;
        this.dialogType = type;
        this.host = (FragmentActivity) context;
        initContent();
        setupContentView();
        setupWindow();
    }

    /**
     * Unchecking a box that was checked re-enters onCheckedChanged, which sets direction to null;
     * the explicit field resets then cover the chips, and notifyDataSetChanged rebinds both grids
     * so that no chip stays checked.
     */
    public final void resetSelection() {
        allCheck.setChecked(false);
        buyCheck.setChecked(false);
        askCheck.setChecked(false);
        direction = null;
        selectedProduct = -1;
        selectedType = -1;
        typeAdapter.notifyDataSetChanged();
        productAdapter.notifyDataSetChanged();
    }

    /**
     * The order in which labels are added fixes the positions that onClick maps to codes: both
     * sets start with the same first label at position 0, so real types begin at position 1.
     */
    public final void initData() {
        filterData = new word.FilterOptions();
        if (dialogType == 1) {
            typeNameView.setText(ResUtils.getString(R.string.news_calendar_status));
            filterData.addType(ResUtils.getString(R.string.time_select_type_1));
            filterData.addType(ResUtils.getString(R.string.successed));
            filterData.addType(ResUtils.getString(R.string.un_auto));
            filterData.addType(ResUtils.getString(R.string.unfuse));
            filterData.addType(ResUtils.getString(R.string.system_cancel));
        } else if (dialogType == 2) {
            typeNameView.setText(ResUtils.getString(R.string.news_project));
            filterData.addType(ResUtils.getString(R.string.time_select_type_1));
            filterData.addType(ResUtils.getString(R.string.delivery_success));
            filterData.addType(ResUtils.getString(R.string.delivery_cancel));
            filterData.addType(ResUtils.getString(R.string.delivery_fail));
            filterData.addType(ResUtils.getString(R.string.delivery_open_mobi));
            filterData.addType(ResUtils.getString(R.string.delivery_open_price));
        }
        productList = highway.DataCache.getInstance().getArray(newly.StringDecoder.decode("", ""));
        filterData.addProduct(ResUtils.getString(R.string.time_select_type_1));
        for (int i = 0; i < productList.size(); i++) {
            String name = productList.getItem(i).getString(newly.StringDecoder.decode("", ""));
            // Two decoded substrings are stripped from each record name for display only; confirm
            // re-reads the raw name from productList.
            String formatted = name.replace(newly.StringDecoder.decode("", ""), "").replace(newly.StringDecoder.decode("", ""), "");
            filterData.addProduct(formatted);
        }
    }

    @Override
    public void initContent() {
        this.contentLayoutRes = R.layout.view_pop_record_css_filter;
    }

    @Override
    public void bindContent(View root) {
        typeNameView = root.findViewById(R.id.rcv_type_name);
        // Must run after typeNameView is found, because it sets that view's text, and before the
        // adapters are built, because they take filterData's lists.
        initData();
        EditText editText = root.findViewById(R.id.et_search_orderid);
        searchEdit = editText;
        valley.JetSelf.ventrodorsal(editText, R.id.et_search_orderid_clean);
        RecyclerView typeRecycler = root.findViewById(R.id.rcv_type);
        typeRecycler.addItemDecoration(new devote.SpaceItemDecoration(cultural.DisplayUtils.getInstance().dpToPx(10.0f, this.context)));
        typeRecycler.setLayoutManager(new GridLayoutManager(context, 4));
        // Both grids use four columns with 10 dp spacing between chips.
        typeAdapter = new TypeAdapter(context, filterData == null ? null : filterData.types);
        typeRecycler.setAdapter(typeAdapter);
        allCheck = root.findViewById(R.id.cb_direction_all);
        buyCheck = root.findViewById(R.id.cb_direction_buy);
        askCheck = root.findViewById(R.id.cb_direction_ask);
        allCheck.setOnCheckedChangeListener(this);
        buyCheck.setOnCheckedChangeListener(this);
        askCheck.setOnCheckedChangeListener(this);
        RecyclerView productRecycler = root.findViewById(R.id.rcv_product);
        productRecycler.addItemDecoration(new devote.SpaceItemDecoration(cultural.DisplayUtils.getInstance().dpToPx(10.0f, context)));
        productRecycler.setLayoutManager(new GridLayoutManager(this.context, 4));
        productAdapter = new ProductAdapter(context, filterData != null ? filterData.products : null);
        productRecycler.setAdapter(productAdapter);
        root.findViewById(R.id.tv_reset).setOnClickListener(this);
        root.findViewById(R.id.tv_confirm).setOnClickListener(this);
        // Reapplies any existing direction to the boxes; on a freshly built dialog direction is
        // null, so nothing changes.
        updateDirectionChecks();
    }

    /**
     * Maps direction to exactly one checked box: the buy code checks buy, the ask code checks ask,
     * and any other non-null value (such as the "" stored by the all box) checks all; null leaves
     * the boxes untouched.
     */
    public void updateDirectionChecks() {
        if (filterData == null) {
            return;
        }
        if (direction != null) {
            if (direction.equals(newly.StringDecoder.decode("", ""))) {
                buyCheck.setChecked(true);
                allCheck.setChecked(false);
                askCheck.setChecked(false);
            } else if (direction.equals(newly.StringDecoder.decode("", ""))) {
                buyCheck.setChecked(false);
                allCheck.setChecked(false);
                askCheck.setChecked(true);
            } else {
                buyCheck.setChecked(false);
                allCheck.setChecked(true);
                askCheck.setChecked(false);
            }
        }
    }

    public void setListener(FilterListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The network check comes before the fast-click guard, so an offline tap shows a message
        // and changes nothing.
        if (!composition.NetworkUtils.isConnected()) {
            ((point.BaseActivity) context).showMessage(ResUtils.getString(R.string.no_network_error2));
            return;
        }
        if (recognize.ClickHelper.isFastClick()) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_reset) {
            // Reset clears the search text as well as the selections, but keeps the dialog open.
            searchEdit.setText("");
            resetSelection();
        } else if (id == R.id.tv_confirm) {
            // Non-blank search text overrides every chip and direction choice: only the trimmed id
            // is sent, the other three arguments are empty, and the selections are reset before
            // closing. The listener must have been set, because it is called with no null check.
            if (!searchEdit.getText().toString().trim().equals("")) {
                listener.onFilterConfirmed(searchEdit.getText().toString().trim(), "", "", "");
                resetSelection();
                dismiss();
                return;
            }
            // position 0 of the product list is the "all" entry
            String product = "";
            // Example: selectedProduct 3 reads productList item 2; -1 and 0 both leave product as
            // "".
            if (selectedProduct != -1 && selectedProduct != 0) {
                product = productList.getItem(selectedProduct - 1).getString(newly.StringDecoder.decode("", ""));
            }
            String type = "";
            // Position 0 and -1 both fall through with type "", so the shared first label filters
            // nothing; positions 1 to 5 map to decoded codes in label order.
            switch (selectedType) {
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
            }
            // This path does not call resetSelection, so the chip and direction choices remain
            // after dismiss.
            String dir = direction == null ? "" : direction;
            listener.onFilterConfirmed("", type, dir, product);
            dismiss();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (id == R.id.cb_direction_all) {
            if (isChecked) {
                allCheck.setChecked(true);
                buyCheck.setChecked(false);
                askCheck.setChecked(false);
                direction = "";
            } else {
                direction = null;
            }
        } else if (id == R.id.cb_direction_buy) {
            if (isChecked) {
                buyCheck.setChecked(true);
                allCheck.setChecked(false);
                askCheck.setChecked(false);
                direction = newly.StringDecoder.decode("", "");
            } else {
                direction = null;
            }
        } else if (id == R.id.cb_direction_ask) {
            if (isChecked) {
                askCheck.setChecked(true);
                buyCheck.setChecked(false);
                allCheck.setChecked(false);
                direction = newly.StringDecoder.decode("", "");
            } else {
                // Unchecking the current box by hand leaves no box checked and clears direction.
                direction = null;
            }
        }
    }

    /**
     * Receives either the trimmed order id alone, or the type code, direction code and raw product
     * name; unused arguments are empty strings, never null.
     */
    public interface FilterListener {
        void onFilterConfirmed(String orderId, String executionType, String tradeType, String futuresCode);
    }

    /** The history list's name for the listener: the four choices handed on as onFilter. */
    public interface OnFilterListener extends FilterListener {
        void onFilter(String businessName, String businessId, String bank, String accountNumber);

        @Override
        default void onFilterConfirmed(String orderId, String executionType, String tradeType, String futuresCode) {
            onFilter(orderId, executionType, tradeType, futuresCode);
        }
    }

    /**
     * An OnFilterListener is a FilterListener, so it is stored in the same field, and its default
     * onFilterConfirmed forwards all four arguments to onFilter.
     */
    public void setOnFilterListener(OnFilterListener listener) {
        setListener(listener);
    }

    /**
     * Binds each type label to a check box that is checked when its position equals the outer
     * selectedType.
     */
    public class TypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context context;
        public List<String> items;

        public TypeAdapter(Context context, List<String> items) {
            this.context = context;
            this.items = items;
        }

        /**
         * Returns null for a null list or an out-of-range position instead of throwing.
         */
        public final String getItem(int position) {
            if (items != null && position >= 0 && position < items.size()) {
                return items.get(position);
            }
            return null;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TypeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_country, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            String item = getItem(position);
            TypeViewHolder viewHolder = (TypeViewHolder) holder;
            viewHolder.checkBox.setText(item);
            if (selectedType == position) {
                viewHolder.checkBox.setChecked(true);
            } else {
                viewHolder.checkBox.setChecked(false);
            }
            viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the selected chip clears selectedType and unchecks only that box;
                    // choosing a different chip records it and rebinds the whole grid so the
                    // previous chip shows unchecked.
                    if (selectedType == position) {
                        selectedType = -1;
                        viewHolder.checkBox.setChecked(false);
                    } else {
                        selectedType = position;
                        viewHolder.checkBox.setChecked(true);
                        TypeAdapter.this.notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        public class TypeViewHolder extends RecyclerView.ViewHolder {
            public CheckBox checkBox;

            public TypeViewHolder(View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.rb_country);
            }
        }
    }

    /**
     * Uses the same toggle scheme as TypeAdapter but writes selectedProduct; position 0 is the
     * leading entry, which onClick treats as no product.
     */
    public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public Context context;
        public List<String> items;

        public ProductAdapter(Context context, List<String> items) {
            this.context = context;
            this.items = items;
        }

        public final String getItem(int position) {
            if (items != null && position >= 0 && position < items.size()) {
                return items.get(position);
            }
            return null;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ProductViewHolder(LayoutInflater.from(context).inflate(R.layout.item_country, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            String item = getItem(position);
            ProductViewHolder viewHolder = (ProductViewHolder) holder;
            viewHolder.checkBox.setText(item);
            if (selectedProduct == position) {
                viewHolder.checkBox.setChecked(true);
            } else {
                viewHolder.checkBox.setChecked(false);
            }
            viewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectedProduct == position) {
                        selectedProduct = -1;
                        viewHolder.checkBox.setChecked(false);
                    } else {
                        selectedProduct = position;
                        viewHolder.checkBox.setChecked(true);
                        ProductAdapter.this.notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        public class ProductViewHolder extends RecyclerView.ViewHolder {
            public CheckBox checkBox;

            public ProductViewHolder(View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.rb_country);
            }
        }
    }
}
