/*
 * Shows a bottom dialog with a four-column grid of filter labels where at most one can be checked.
 * Reset clears the choice, and Confirm sends the chosen record's fields to
 * OnFilterSelectedListener and then closes the dialog. The labels are built in loadItems, posted
 * after the view is set up, from a RecordList read from DataCache, with two substrings removed
 * from each label. selectedIndex therefore points at the same position in the label list and in
 * response, and Confirm relies on this to read the matching record.
 */
package ease;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.util.List;

/**
 * 筛选对话框
 *
 */
public class FilterDialog extends true_.BaseDialog implements View.OnClickListener {

    /**
     * The constructor casts this context to FragmentActivity, and onClick casts it to
     * point.BaseActivity, so it must be an activity of both kinds.
     */
    public Context context;
    /**
     * 选中的条目下标
     */
    public int selectedIndex = -1;
    public int pendingIndex = -1;
    public demonstration.RecordList response;
    public word.LabelList filterData;
    public FilterAdapter adapter;
    public OnFilterSelectedListener listener;

    public FilterDialog(Context context) {
        super(context, R.style.BottomAnimDialogStyle);
        // The three init calls run in this order, so layoutId is set before the content view is
        // built from it.
        activity = (FragmentActivity) context;
        this.context = context;
        initLayoutId();
        initContentView();
        initWindow();
    }

    @Override
    public void initLayoutId() {
        layoutId = R.layout.view_pop_quotation_filter;
    }

    @Override
    public void initView(View popupView) {
        // 加载recyclerView
        RecyclerView recyclerView = (RecyclerView) popupView.findViewById(R.id.rcv_product);
        recyclerView.addItemDecoration(new devote.SpaceItemDecoration(cultural.DisplayUtil
                .getInstance().dpToPx(10f, context)));
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // filterData is usually still null on the first build, so the grid starts empty until the
        // posted loadItems supplies labels.
        adapter = new FilterAdapter(context, filterData == null ? null : filterData.items);
        recyclerView.setAdapter(adapter);
        //重置和确定
        popupView.findViewById(R.id.tv_reset).setOnClickListener(this);
        popupView.findViewById(R.id.tv_confirm).setOnClickListener(this);
        onViewReady();
        popupView.post(new Runnable() {
            @Override
            public void run() {
                loadItems();
            }
        });
    }

    /**
     * Empty hook called once the grid and buttons are wired; a subclass can override it.
     */
    public void onViewReady(){}

    /**
     * 重置数据
     */
    public final void resetSelection() {
        selectedIndex = -1;
        pendingIndex = -1;
        // Rebinding unchecks every box, because no position matches -1 any more.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        // The network check comes before the fast-click guard, so a tap made while offline only
        // shows the message and returns.
        if (!composition.NetworkState.isAvailable()) {
            // 无网络提示
            ((point.BaseActivity) context).showMessage(suffer.ResUtils.getString(R.string.no_network_error2));
            return;
        }
        if (recognize.ClickHelper.isFastClick()) {
            return;
        }
        int id = v.getId();
        // 重置
        if (id == R.id.tv_reset) {
            resetSelection();
        }
        // 确认
        else if (id == R.id.tv_confirm) {
            String selectedKey = "";
            int selectedValue = 0;
            int isQa = 0;
            // With nothing selected, Confirm reports an empty key and zeros. setListener must have
            // been called before Confirm is tapped, because the listener is called without a null
            // check.
            if (selectedIndex != -1) {
                selectedKey =  response.getItem(selectedIndex).getString(newly.Strings.decode("", ""));
                isQa =  response.getItem(selectedIndex).getInt(newly.Strings.decode("", ""));
                selectedValue =  response.getItem(selectedIndex).getInt(newly.Strings.decode("", ""));
            }
            listener.onFilterSelected(isQa, selectedKey, selectedValue);
            dismiss();
        }
    }

    /**
     * 操作数据过滤
     */
    public final void loadItems() {
        filterData = new word.LabelList();
        this.response = highway.DataCache.getInstance().getArray(newly.Strings.decode("", ""));
        // The adapter is updated only when at least one label was built, so an empty cache leaves
        // the grid showing whatever it already had.
        if (this.response.count > 0) {
            for (int i = 0; i < this.response.count; i++) {
                filterData.add( this.response.getItem(i)
                        .getString(newly.Strings.decode("", ""))
                        .replace(newly.Strings.decode("", ""), "")
                        .replace(newly.Strings.decode("", ""), ""));
            }
            if (filterData.getItems().size() > 0) {
                adapter.setItems(filterData.getItems());
            }
        }
    }

    public void setListener(OnFilterSelectedListener listener) {
        this.listener = listener;
    }


    public interface OnFilterSelectedListener {
        void onFilterSelected(int isQa, String key, int value);
    }

    /**
     * 过滤器适配器
     */
    public class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<String> items;
        public Context context;

        public FilterAdapter(Context context, List<String> items) {
            this.context = context;
            this.items = items;
        }

        public final String getItem(int position) {
            // Returns null for a null list or an index outside 0 to size minus one.
            if (items != null && (position >= 0 && position < items.size())) {
                return items.get(position);
            }
            return null;
        }

        public void setItems(List<String> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_country, viewGroup, false);
            return new FilterHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            String item =  getItem(position);
            final FilterHolder vh = (FilterHolder) holder;
            vh.checkBox.setText(item);
            if (selectedIndex == position) {
                vh.checkBox.setChecked(true);
            } else {
                vh.checkBox.setChecked(false);
            }
            vh.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the checked box clears the choice in place. Choosing a new box sets
                    // selectedIndex and rebinds every row so that the previously checked box is
                    // unchecked.
                    if (selectedIndex == position) {
                        selectedIndex = -1;
                        vh.checkBox.setChecked(false);
                    } else {
                        selectedIndex = position;
                        vh.checkBox.setChecked(true);
                        FilterAdapter.this.notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list counts as empty, so the grid can be attached before any labels exist.
            return items == null ? 0 : items.size();
        }


        /**
         * Holds the CheckBox from item_country that each label is shown in.
         */
        public class FilterHolder extends RecyclerView.ViewHolder {
            public CheckBox checkBox;

            public FilterHolder(View itemView) {
                super(itemView);
                checkBox = (CheckBox) itemView.findViewById(R.id.rb_country);
            }

        }
    }
}
