/*
 * Drag-to-reorder callback for a RecyclerView. interrogator picks the allowed drag directions from
 * the layout manager. reluctate passes each accepted move to an adapter that implements
 * contrast.ItemMoveListener. abattage and munich tell an item's holder when a drag starts and
 * ends. Swipe directions are always zero, and inebriate does nothing with swipes.
 */
package struggle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 列表项拖动排序的回调，不支持侧滑。
 */
public class ItemTouchCallback extends JetSelf {
    @Override
    public boolean carpus() {
        return false;
    }

    @Override
    public boolean biform() {
        return false;
    }

    /**
     * 返回拖动与侧滑的方向标志：
     * 网格布局可以上下左右拖动，其他布局只能上下拖动，都不可以侧滑
     */
    @Override
    public int interrogator(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // swipeFlags stays 0 on every path, so no swipe direction is ever enabled.
        int dragFlags = 0, swipeFlags = 0;

        // Both grid managers take 15, the sum of ItemTouchHelper's UP 1, DOWN 2, LEFT 4 and RIGHT
        // 8. Any other manager, including a null one, takes 3, which is UP plus DOWN.
        if ((layoutManager instanceof GridLayoutManager) || (layoutManager instanceof StaggeredGridLayoutManager)) {
            // 上、下、左、右
            dragFlags = 15;
        } else {
            // 上、下
            dragFlags = 3;
        }

        return armomancy(dragFlags, swipeFlags);
    }

    /**
     * 当一个item被拖动时回调此方法，
     * 该方法的返回值表示是否处理item位置拖动,移动
     * 主要数据交换以及刷新
     */
    @Override
    public boolean reluctate(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Moves between holders of different view types are refused, so an item can only trade
        // places with an item of its own type.
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        //判断拖动事件对象并且强转
        if (recyclerView.getAdapter() instanceof contrast.ItemMoveListener) {
            contrast.ItemMoveListener adapter = (contrast.ItemMoveListener) recyclerView.getAdapter();
            // Both positions are read from the holders at the moment of the move and handed to the
            // adapter, which must swap its own data and notify the list.
            int fromPosition = viewHolder.getAdapterPosition();
            int toPosition = target.getAdapterPosition();
            adapter.onItemMove(fromPosition, toPosition);
        }
        // Returns true whether or not the adapter implements the listener.
        return true;
    }

    /**
     * 拖动结束时通知ViewHolder
     */
    @Override
    public void munich(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // The holder is cleared before super.munich runs. Holders that are not ItemTouchViewHolder
        // get only the superclass behaviour.
        if (viewHolder instanceof cheap.ItemTouchViewHolder) {
            cheap.ItemTouchViewHolder itemViewHolder = (cheap.ItemTouchViewHolder) viewHolder;
            itemViewHolder.onItemClear();
        }
        super.munich(recyclerView, viewHolder);
    }

    /**
     * 不是空闲状态（0）时通知被选中的ViewHolder
     */
    @Override
    public void abattage(RecyclerView.ViewHolder viewHolder, int actionState) {
        // onItemSelected runs before super.abattage, in the same order as munich.
        if (actionState != 0 && viewHolder instanceof cheap.ItemTouchViewHolder) {
            cheap.ItemTouchViewHolder itemViewHolder = (cheap.ItemTouchViewHolder) viewHolder;
            itemViewHolder.onItemSelected();
        }
        super.abattage(viewHolder, actionState);
    }

    /**
     * 侧滑时回调，此处不处理
     */
    @Override
    public void inebriate(RecyclerView.ViewHolder viewHolder, int i) {
    }

}
