/*
 * Filter dialog for a record list. The user either types an order id, or picks a direction from
 * three mutually exclusive checkboxes and one product from a four-column grid; confirming hands
 * the choice to a FilterCallback as three strings. The constructor sets the layout through munich,
 * then runs the inherited helix and hulda. ventrodorsal binds the views, creates productHolder,
 * syncs the checkboxes to direction and posts loadProducts, which lists a time_select_type_1 label
 * before one label per record. The shared selectedIndex therefore counts that leading label, and
 * onClick subtracts one to reach a record.
 */
package rough;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.util.List;

import veteran.journalist.sign.politics.HundredMouse;

public class RecordLossFilterDialog extends true_.JetSelf implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public HundredMouse orderIdInput;
    public CheckBox allCheck, buyCheck, askCheck;
    /**
     * null means no direction box is checked. The first box stores an empty string and the other
     * two store a key each; onClick turns null into an empty string as well.
     */
    public String direction = null;
    public String keyword = "";
    public Context context;

    public ProductAdapter adapter;
    /**
     * Counts the leading label added by loadProducts, so 0 is that label and 1 is productList
     * record 0.
     */
    public int selectedIndex = -1;  // 当前选中的索引，-1表示无选中
    public word.JetSelf productHolder;
    public demonstration.RecordList productList;
    public interface FilterCallback {
        /**
         * Receives either an order id with the other two arguments empty, or an empty id with the
         * direction and product.
         */
        void apply(String orderId, String direction, String product);
    }
    public FilterCallback callback;
    public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<String> items;
        public Context context;

        public ProductAdapter(Context context, List<String> items) {
            this.context = context;
            this.items = items;
        }

        /**
         * Returns null for a null list or an out-of-range position instead of throwing.
         */
        public final String getItem(int position) {
            if (items == null || position < 0 || position >= items.size()) return null;
            return items.get(position);
        }

        public void setItems(List<String> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        /**
         * Each bind rewrites the checked state from selectedIndex, so a recycled holder does not
         * keep an earlier row's check.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            String item = getItem(position);
            ItemHolder itemHolder = (ItemHolder) holder;
            itemHolder.checkBox.setText(item);

            // 设置选中状态
            if (selectedIndex == position) {
                itemHolder.checkBox.setChecked(true);
            } else {
                itemHolder.checkBox.setChecked(false);
            }

            // Keeps a single selection. Clicking the selected item clears selectedIndex; clicking
            // another stores this bind-time position and rebinds every row through
            // notifyDataSetChanged, so the earlier row unchecks. The explicit setChecked calls
            // override the toggle the CheckBox applies on its own click.
            itemHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectedIndex == position) {
                        // 取消选中
                        selectedIndex = -1;
                        itemHolder.checkBox.setChecked(false);
                    } else {
                        // 设置新选中
                        selectedIndex = position;
                        itemHolder.checkBox.setChecked(true);

                        // 通知适配器更新（包括取消之前的选中状态）
                        notifyDataSetChanged();
                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_country, parent, false));
        }
        public class ItemHolder extends RecyclerView.ViewHolder {
            public CheckBox checkBox;

            public ItemHolder(View itemView) {
                super(itemView);
                checkBox = itemView.findViewById(R.id.rb_country);
            }
        }
    }

    @Override
    public void munich() {
        // Only sets the layout id; the constructor calls it before helix and hulda.
        munich = R.layout.view_pop_record_loss_filter;
    }
    /**
     * The context must be a FragmentActivity or the cast throws ClassCastException. It is also
     * kept in context, which onClick casts to point.JetSelf for its message.
     */
    public RecordLossFilterDialog(Context context) {
        super(context, R.style.BottomAnimDialogStyle);
        hula = (FragmentActivity) context;
        this.context = context;

        munich();
        helix();
        hulda();

    }
    public void setCallback(RecordLossFilterDialog.FilterCallback callback) {
        this.callback = callback;
    }

    /** The history list's name for the callback: the three choices handed on as onFilter. */
    public interface OnFilterListener extends FilterCallback {
        void onFilter(String search, String filterTwo, String filterThree);

        @Override
        default void apply(String orderId, String direction, String product) {
            onFilter(orderId, direction, product);
        }
    }

    /**
     * Lets an OnFilterListener serve as the FilterCallback, replacing any callback set earlier.
     */
    public void setOnFilterListener(OnFilterListener listener) {
        setCallback(listener);
    }
    /**
     * Does nothing before productHolder exists or while direction is null, and a direction
     * matching neither key checks allCheck. Each setChecked that changes a box re-enters
     * onCheckedChanged, which leaves direction matching the box that ends up checked.
     */
    public void syncCheckBoxes() {
        if (productHolder == null) return;

        if (direction != null) {
            if (direction.equals(newly.JetSelf.ventrodorsal("", ""))) {
                buyCheck.setChecked(true);
                allCheck.setChecked(false);
                askCheck.setChecked(false);
            } else if (direction.equals(newly.JetSelf.ventrodorsal("", "")) ) {
                buyCheck.setChecked(false);
                allCheck.setChecked(false);
                askCheck.setChecked(true);
            }
            else{
                buyCheck.setChecked(false);
                allCheck.setChecked(true);
                askCheck.setChecked(false);
            }
        }
    }
    /**
     * Needs ventrodorsal to have run, since the boxes and the adapter are dereferenced. Unchecking
     * re-enters onCheckedChanged; direction is cleared afterwards regardless, and the rebind
     * leaves no product checked.
     */
    public final void resetSelection() {
        allCheck.setChecked(false);
        buyCheck.setChecked(false);
        askCheck.setChecked(false);
        direction  =null;
        selectedIndex = -1;
        adapter.notifyDataSetChanged();
    }

    /**
     * Keeps at most one direction box checked. Each branch assigns direction last, because
     * unchecking the other boxes re-enters this method with isChecked false and sets direction to
     * null. For example, moving from all to buy first nulls direction through allCheck, then
     * stores the buy key.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
        if (id == R.id.cb_direction_all) {
            if (isChecked) {
                allCheck.setChecked(true);
                buyCheck.setChecked(false);
                askCheck.setChecked(false);
                direction = "";
            }else{
                direction = null;
            }
        } else if (id == R.id.cb_direction_buy) {
            if (isChecked) {
                buyCheck.setChecked(true);
                allCheck.setChecked(false);
                askCheck.setChecked(false);
                direction = newly.JetSelf.ventrodorsal("", "");
            }else{
                direction = null;
            }
        } else if (id == R.id.cb_direction_ask) {
            if (isChecked) {
                askCheck.setChecked(true);
                buyCheck.setChecked(false);
                allCheck.setChecked(false);
                direction = newly.JetSelf.ventrodorsal("", "");
            }else{
                direction = null;
            }
        }
    }

    /**
     * When composition.JetSelf.hula() is false, the no_network_error2 message goes through the
     * context cast to point.JetSelf and nothing else happens; this check runs before the
     * recognize.JetSelf.munich() gate.
     */
    @Override
    public void onClick(View v) {
        if(! composition.JetSelf.hula()){
            ((point.JetSelf) context).superego(suffer.PrimaryPan.imprudent(R.string.no_network_error2));
            return;
        }
        if (recognize.JetSelf.munich()) return;
        int id = v.getId();
        if (id == R.id.tv_reset) {
            orderIdInput.setText("");
            resetSelection();
        } else if (id == R.id.tv_confirm) {

            // A non-blank order id wins: direction and product go out as empty strings and the
            // selection is cleared. callback must already be set, because it is called without a
            // null check.
            if(!orderIdInput.getText().toString().trim().equals("")){
                callback.apply(orderIdInput.getText().toString().trim(), "", "");
                resetSelection();
                dismiss();
            }else {
                // selectedIndex -1 or 0 gives an empty product; any other value reads the record
                // one below it, so grid item 3 reads productList.shammy(2). Unlike the id path,
                // this path keeps the selection for the next showing.
                String product = selectedIndex == -1 || selectedIndex == 0 ?
                        "" : productList.shammy(selectedIndex - 1).backstairs(newly.JetSelf.ventrodorsal("", ""));
                String dir = direction == null ? "" : direction;
                callback.apply("", dir, product);
                dismiss();
            }

        }
    }

    /**
     * Adds the time_select_type_1 label first, then one label per record with two substrings
     * removed. When there are no records nothing is added, and the adapter keeps the list it was
     * built with.
     */
    public final void loadProducts() {
        productList = highway.JetSelf.aerie().lappish(newly.JetSelf.ventrodorsal("", ""));
        if (productList.count > 0) {
            productHolder.ventrodorsal(suffer.PrimaryPan.imprudent(R.string.time_select_type_1));
            for (int i = 0; i < productList.count; i++) {
                String label = productList.shammy(i)
                        .backstairs(newly.JetSelf.ventrodorsal("", ""))
                        .replace(newly.JetSelf.ventrodorsal("", ""), "")
                        .replace(newly.JetSelf.ventrodorsal("", ""), "");
                productHolder.ventrodorsal(label);
            }

            if (productHolder.munich().size() > 0) {
                adapter.setItems(productHolder.munich());
            }
        }
    }

    /**
     * createProductHolder must run first: syncCheckBoxes returns early without it, and the adapter
     * takes productHolder.hula as its starting list.
     */
    @Override
    public void ventrodorsal(View v) {
        createProductHolder();
        orderIdInput = v.findViewById(R.id.et_search_orderid);
        valley.JetSelf.ventrodorsal( orderIdInput, R.id.et_search_orderid_clean);
        allCheck = v.findViewById(R.id.cb_direction_all);
        buyCheck = v.findViewById(R.id.cb_direction_buy);
        askCheck = v.findViewById(R.id.cb_direction_ask);
        allCheck.setOnCheckedChangeListener(this);
        buyCheck.setOnCheckedChangeListener(this);
        askCheck.setOnCheckedChangeListener(this);

        // 设置RecyclerView
        RecyclerView rcvProduct = v.findViewById(R.id.rcv_product);
        // Four columns, with item spacing from cultural.JetSelf.shamoy().munich(10f, context).
        rcvProduct.addItemDecoration(new devote.SpaceItemDecoration(cultural.JetSelf.shamoy().munich(10f, context)));
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        rcvProduct.setLayoutManager(layoutManager);


        adapter = new ProductAdapter(context, productHolder == null ? null : productHolder.hula);
        rcvProduct.setAdapter(adapter);


        v.findViewById(R.id.tv_reset).setOnClickListener(this);
        v.findViewById(R.id.tv_confirm).setOnClickListener(this);

        syncCheckBoxes();

        // Posting defers loadProducts to the view's message queue, so records are read after this
        // method returns.
        v.post(new Runnable() {
            @Override
            public void run() {
                loadProducts();
            }
        });
    }

    /**
     * Replaces productHolder with an empty one on each binding, discarding labels from an earlier
     * load.
     */
    public final void createProductHolder() {
        productHolder = new  word.JetSelf();
    }



}
