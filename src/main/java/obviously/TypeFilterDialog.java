/*
 * Popup filter in which the user either types a search term or picks one calendar type from a
 * four-column grid, and the choice is then reported to a listener. initView builds the fixed list
 * of labels, binds the search box and the grid, and wires reset and confirm to onClick. The grid
 * adapter and the dialog share selectedIndex, where -1 means nothing is picked. Confirm sends
 * either the trimmed search text or the picked index as a string, never both.
 */
package obviously;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import hyh.ph.bn.R;

import java.util.List;

public class TypeFilterDialog extends true_.BasePopupDialog implements View.OnClickListener {

    public Context context;
    public word.ItemList typeList;
    public TypeAdapter typeAdapter;
    public EditText etSearch;
    public TextView tvTitle;
    public TypeFilterDialog.Listener listener;
    /**
     * Index of the checked grid cell, or -1 when no cell is checked.
     */
    public int selectedIndex = -1;


    public TypeFilterDialog(Context context) {
        super(context);
    }

    // 日历类型
    public final void initTypeList() {
        // Eleven labels in a fixed order; a label's position is the number that confirm sends as
        // the type.
        typeList = new word.ItemList();
        typeList.add(suffer.ResUtils.getString(R.string.time_select_type_1));
        typeList.add(suffer.ResUtils.getString(R.string.score_success));
        typeList.add(suffer.ResUtils.getString(R.string.score_func));
        typeList.add(suffer.ResUtils.getString(R.string.score_cancel));
        typeList.add(suffer.ResUtils.getString(R.string.score_make));
        typeList.add(suffer.ResUtils.getString(R.string.score_make_cancel));
        typeList.add(suffer.ResUtils.getString(R.string.score_make_betting));
        typeList.add(suffer.ResUtils.getString(R.string.score_make_win));
        typeList.add(suffer.ResUtils.getString(R.string.score_make_luke));
        typeList.add(suffer.ResUtils.getString(R.string.score_make_luke2));
        typeList.add(suffer.ResUtils.getString(R.string.score_make_day));
    }

    @Override
    public void initLayout() {
        // context is taken from the base activity here so that the later views and toasts use it.
        context = activity;
        layoutId = R.layout.view_pop_record_fundingdetails;
    }

    @Override
    public void initView(View view) {

        initTypeList();

        etSearch = view.findViewById(R.id.et_search_orderid);
        tvTitle = view.findViewById(R.id.tvName);

        tvTitle.setText(suffer.ResUtils.getString(R.string.news_calendar_type));

        collapse.EditTextHelper.bindClearButton(etSearch, R.id.et_search_orderid_clean, null);

        RecyclerView rcv_bank = (RecyclerView) view.findViewById(R.id.rcv_type);
        // Cells are spaced by 10 dp converted to pixels and laid out four to a row.
        rcv_bank.addItemDecoration(new devote.SpaceItemDecoration(cultural.DisplayUtil.getInstance().dpToPx(10, context)));
        rcv_bank.setLayoutManager(new GridLayoutManager(context, 4));
        typeAdapter = new TypeAdapter(context, typeList == null ? null : typeList.items);
        rcv_bank.setAdapter(typeAdapter);

        view.findViewById(R.id.tv_reset).setOnClickListener(this);
        view.findViewById(R.id.tv_confirm).setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // An offline tap shows a toast and does nothing else; context is cast to the base activity
        // to show it.
        if (!composition.NetworkUtil.isConnected()) {
            ((point.BaseActivity) context).showToast(suffer.ResUtils.getString(R.string.no_network_error2));
            return;
        }
        if (recognize.ClickHelper.isFastClick()) return;

        String type = "";
        switch (view.getId()) {
            case R.id.tv_reset:
                etSearch.setText("");
                clearSelection();
                break;
            // listener is used without a null check, so setListener must be called before confirm
            // is tapped.
            case R.id.tv_confirm:
                // Non-blank search text wins over any grid pick: the text is sent with an empty
                // type and the selection is cleared.
                if (!etSearch.getText().toString().trim().equals("")) {
                    listener.onSelected(etSearch.getText().toString().trim(), "");
                    clearSelection();
                    dismiss();
                } else {
                    // Otherwise the type is the picked index as text, but both -1 and 0 send an
                    // empty type; picking the fourth cell sends "3".
                    if (selectedIndex != -1) {
                        if (selectedIndex != 0)
                            type += "" + selectedIndex;
                    }
                    listener.onSelected("", type);
                    dismiss();
                }
                break;
        }
    }

    // 清除所有选中状态
    public final void clearSelection() {
        // Rebinding every row unchecks all boxes, since no position now matches -1.
        selectedIndex = -1;
        typeAdapter.notifyDataSetChanged();
    }

    public class TypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public List<String> items;//数据源
        public Context context;//上下文

        //构造器  初始化数据和上下文
        public TypeAdapter(Context context, List<String> items) {
            this.context = context;
            this.items = items;
        }

        // 根据下标获取数据
        public final String itemAt(int position) {
            // A null list or an out-of-range position gives null.
            if (items == null || position < 0 || position >= items.size()) {
                return null;
            }
            return items.get(position);
        }

        /**
         * 创建viewholder   加载出布局展示
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            return new TypeHolder(LayoutInflater.from(context).inflate(R.layout.item_country, viewGroup, false));
        }

        /**
         * 绑定数据      进行填充布局的展示
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
            String country = itemAt(position);
            TypeHolder holder = (TypeHolder) viewHolder;
            holder.cb.setText(country);
            // The checked state comes only from selectedIndex, so a recycled holder cannot keep a
            // stale check.
            if (selectedIndex == position) {
                holder.cb.setChecked(true);
            } else {
                holder.cb.setChecked(false);
            }
            holder.cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the checked cell unchecks it; only that box changes, so no rebind is
                    // needed.
                    if (selectedIndex == position) {
                        selectedIndex = -1;
                        holder.cb.setChecked(false);
                    } else {
                        // Picking a new cell rebinds the whole grid so the previously checked box
                        // is cleared, which keeps at most one box checked.
                        selectedIndex = position;
                        holder.cb.setChecked(true);
                        notifyDataSetChanged();
                    }
                }
            });

        }

        /**
         * 创建总个数
         */
        @Override
        public int getItemCount() {
            // A null list shows no cells.
            return items == null ? 0 : items.size();
        }


        public class TypeHolder extends RecyclerView.ViewHolder {
            public CheckBox cb;

            public TypeHolder(View itemView) {
                super(itemView);
                cb = (CheckBox) itemView.findViewById(R.id.rb_country);
            }
        }
    }


    public interface Listener {
        void onSelected(String maker, String type);
    }

    public void setListener(TypeFilterDialog.Listener listener) {
        this.listener = listener;
    }

}
