/*
 * Backs a reorderable, checkable product list whose rows come from ProductStore at construction
 * and again on reloadData. Each row's checked flag is stored inside the record itself under a
 * decoded key. Order changes from dragging or the to-top button are written back through
 * persistData. A drag starts when the sort handle is touched, and the drag helper then calls
 * onItemMove for each step. Checkbox clicks flip the flag and report the new checked count to the
 * SelectionListener, while collectSelected moves the ids of checked rows into selectedIds and
 * drops those rows.
 */
package install;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.core.view.MotionEventCompat;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import spiritual.help.actually.sign.IconButton;

/**
 * 可勾选、可拖拽排序的商品列表Adapter
 */
public class SelectAdapter extends RecyclerView.Adapter<SelectAdapter.ItemHolder> implements about.ItemMoveListener {
    
    /**
     * Single source of rows; every position this adapter uses indexes into it.
     */
    public demonstration.RecordList dataSet;
    public SelectionListener listener;
    public point.BaseActivity host;
    public final their.ItemDragListener callback;
    public HashMap<Integer, Boolean> checkedStates;
    public LayoutInflater inflater = null;
    /**
     * Gains the id of each checked row removed by collectSelected; nothing in this class clears
     * it, so ids build up over repeated calls.
     */
    public List<Integer> selectedIds = new ArrayList<Integer>();
    
    /**
     * The activity must be a point.BaseActivity or the cast throws ClassCastException; all rows
     * start unchecked because initCheckedStates resets each record's flag.
     */
    public SelectAdapter(Activity activity, their.ItemDragListener callback) {
        host = (point.BaseActivity) activity;
        inflater = activity.getLayoutInflater();
        this.callback = callback;
        checkedStates = new HashMap<Integer, Boolean>();
        dataSet = new demonstration.RecordList();
        dataSet.addAll(highway.ProductStore.getInstance().loadProducts());
        initCheckedStates();
    }
    
    /**
     * Linear scan comparing each record's integer id field; only the first match is removed, and
     * an unknown id changes nothing.
     */
    public void removeById(int id) {
        for (int i = 0; i < getItemCount(); i++) {
            father.JetSelf item = getItem(i);
            if (item != null && item.getInt(newly.StringDecoder.decode("","")) == id) {
                onItemRemove(i);
                break;
            }
        }
    }
    
    @Override
    public int getItemCount() {
        if (dataSet != null)
            return dataSet.size();
        return 0;
    }
    
    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = inflater.inflate(R.layout.optional_item_layout, parent, false);
        return new ItemHolder(itemView);
    }
    
    /**
     * Returns null instead of throwing for out-of-range positions, which lets onBindViewHolder
     * skip rows it cannot resolve.
     */
    public father.JetSelf getItem(int pos) {
        if ((dataSet != null) && (pos >= 0) && (pos < dataSet.size())) {
            return dataSet.get(pos);
        }
        return null;
    }
    
    @Override
    public void onItemRemove(int position) {
        // Out-of-range positions are ignored.
        if (position < 0 || position >= dataSet.size())
            return;
        dataSet.removeAt(position);
        notifyItemRemoved(position);
        // Rebinds the rows that shifted up; for example, removing position 2 of 5 leaves 4 rows
        // and refreshes positions 2 and 3.
        notifyItemRangeChanged(position, dataSet.size() - position);
    }
    
    /**
     * Reads each record's checked flag on every call, so the count reflects changes made through
     * toggleChecked or setAllChecked.
     */
    public int countSelected() {
        int count = 0;
        if (dataSet == null || dataSet.size() <= 0) return 0;
        for (int i = 0, size = dataSet.size(); i < size; i++) {
            father.JetSelf item = getItem(i);
            if (item.getBoolean(newly.StringDecoder.decode("",""))) {
                count++;
            }
        }
        return count;
    }
    
    /**
     * Removes by object rather than by index, so the removed position is unknown and a full
     * refresh is used; the record's flag is cleared first.
     */
    public void dismissItem(father.JetSelf item) {
        item.put(newly.StringDecoder.decode("",""), Boolean.FALSE);
        dataSet.remove(item);
        notifyDataSetChanged();
    }
    
    /**
     * Resets each record's checked flag to false and mirrors that in checkedStates by index.
     */
    public final void initCheckedStates() {
        if (dataSet == null || dataSet.size() <= 0) return;
        for (int i = 0, size = dataSet.size(); i < size; i++) {
            father.JetSelf item = dataSet.get(i);
            item.put(newly.StringDecoder.decode("",""), Boolean.FALSE);
            checkedStates.put(i, Boolean.FALSE);
        }
    }
    
    public void collectSelected() {
        if (dataSet == null || dataSet.size() <= 0) return;
        // Removal goes through the iterator so the loop stays valid while rows are dropped;
        // calling remove on the list inside this loop would throw ConcurrentModificationException.
        for (Iterator<father.JetSelf> it = dataSet.getItems().iterator(); it.hasNext(); ) {
            father.JetSelf item = it.next();
            if (null != item) {
                if (item.getBoolean(newly.StringDecoder.decode("",""))) {
                    selectedIds.add(item.getInt(newly.StringDecoder.decode("","")));
                    it.remove();
                }
            }
        }
        notifyDataSetChanged();
    }
    
    @Override
    public void onBindViewHolder(final ItemHolder holder, final int position) {
        father.JetSelf curData = getItem(position);
        if (curData != null) {
            // Text and tag are set only when ProductStore yields a display name; toggleChecked
            // later reads the record back from this tag.
            String productId = highway.ProductStore.getInstance().getDisplayName(curData);
            if (productId != null) {
                holder.itemView.setTag(curData);
                holder.nameView.setText(productId);
                holder.subNameView.setText(curData.getString(newly.StringDecoder.decode("","")));
            }
        }
        
        holder.sortView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //禁止操作时忽略事件
                if (recognize.ClickHelper.isFastClick()) {
                    return false;
                }
                //按下时开始拖拽
                if (MotionEventCompat.getActionMasked(event) == 0) {
                    callback.onStartDrag(holder);
                }
                // Returning false leaves the event to the view and the drag helper.
                return false;
            }
        });
        
        holder.topView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //禁止操作时忽略事件
                if (recognize.ClickHelper.isFastClick()) {
                    return;
                }
                // Reads the live position rather than the bound one, since earlier moves may have
                // shifted this row; NO_POSITION means the row is being removed or is not laid out,
                // so nothing happens.
                int current = holder.getAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                // Example: tapping the row at 3 removes it and inserts it at 0, shifting rows 0 to
                // 2 down by one; the new order is saved synchronously and every row rebinds.
                father.JetSelf item = dataSet.getItems().remove(current);	//插入到首位
                dataSet.insertAt(0, item);
                persistData(false);
                notifyDataSetChanged();
            }
        });
        
        if (null != curData) {
            // The image is chosen from the record's flag on every bind, because a recycled holder
            // would otherwise keep the previous row's image.
            if (curData.getBoolean(newly.StringDecoder.decode("",""))) {
                holder.checkbox.setImageResource(R.mipmap.theme_choose);
            } else {
                holder.checkbox.setImageResource(R.mipmap.kg_unchoose);
            }
        }
    }
    
    //强制更新adapter的数据引用
    public void reloadData() {
        // Clears and refills in place, so dataSet stays the same object.
        dataSet.clear();
        dataSet.addAll(highway.ProductStore.getInstance().loadProducts());
        notifyDataSetChanged();
    }
    
    /**
     * Writes the flag into each record and refreshes all rows, without calling the
     * SelectionListener.
     */
    public void setAllChecked(boolean checked) {
        for (int i = 0, size = dataSet.size(); i < size; i++) {
            dataSet.get(i).put(newly.StringDecoder.decode("",""), checked);
        }
        notifyDataSetChanged();
    }
    
    @Override
    public boolean onItemMove(int startPosition, int endPosition) {
        //更新数据
        if (startPosition < endPosition) {
            // Swapping adjacent pairs shifts the rows in between by one; moving 1 to 3 swaps 1
            // with 2, then 2 with 3, so the dragged row ends at 3 and the old rows 2 and 3 move up
            // to 1 and 2.
            for (int i = startPosition; i < endPosition; i++) {
                Collections.swap(dataSet.getItems(), i, i + 1);
            }
        } else {
            for (int i = startPosition; i > endPosition; i--) {
                Collections.swap(dataSet.getItems(), i, i - 1);
            }
        }
        //更新ItemView
        notifyItemMoved(startPosition, endPosition);
        //更新持久化数据
        persistData(false);
        return true;
    }
    
    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes whenever it moves.
        return position;
    }
    
    public void persistData(boolean async) {
        // Hands the whole list to ProductStore; the flag selects asynchronous saving, and every
        // caller in this class passes false.
        highway.ProductStore.getInstance().save(dataSet, async);
    }
    
    /**
     * Looks up the row views once per holder; the checkbox listener is attached here, while the
     * sort and to-top listeners are set again on every bind.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        public IconButton checkbox;
        public TextView nameView;
        public TextView subNameView;
        public TextView statesView;
        public ImageView sortView;
        public ImageView topView;
        
        public ItemHolder(View itemView) {
            super(itemView);
            
            checkbox = (IconButton) itemView.findViewById(R.id.checkbox);
            nameView = (TextView) itemView.findViewById(R.id.product_name);
            subNameView = (TextView) itemView.findViewById(R.id.product_sub_name);
            statesView = (TextView) itemView.findViewById(R.id.product_states);
            sortView = (ImageView) itemView.findViewById(R.id.editsort);
            topView = (ImageView) itemView.findViewById(R.id.to_top);
            
            checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleChecked();
                }
            });
        }
        
        /**
         * Flips the flag on the record stored as the row's tag, then reports the recounted total;
         * listener must be set through setListener before any checkbox is clicked, or the call
         * throws NullPointerException.
         */
        public void toggleChecked() {
            father.JetSelf element = (father.JetSelf) itemView.getTag();
            if (element.getBoolean(newly.StringDecoder.decode("",""))) {
                element.put(newly.StringDecoder.decode("",""), Boolean.FALSE);
                listener.onSelectionCountChanged(countSelected());
            } else {
                element.put(newly.StringDecoder.decode("",""), Boolean.TRUE);
                listener.onSelectionCountChanged(countSelected());
            }
            notifyDataSetChanged();
        }
    }
    
    /**
     * Receives the number of checked rows after each checkbox toggle.
     */
    public interface SelectionListener {
        void onSelectionCountChanged(int count);
    }
    
    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }
}
