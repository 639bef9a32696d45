/*
 * Lets ItemTouchHelper reorder rows only when the app starts a drag itself, in two directions for
 * lists and four for grids, and only between rows of the same view type; each accepted move goes
 * to the adapter's onItemMove.
 */
package presidential;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 拖动排序的回调：只由拖动把手开始拖动（不长按、不侧滑），上下拖动（网格可四个方向），
 * 同类行之间移动时把新位置交给适配器（about.ItemMoveListener）。
 */
public class DragCallback extends ItemTouchHelper.Callback {

    public final about.ItemMoveListener adapter;

    public DragCallback(about.ItemMoveListener adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // With long press off, a drag begins only when ItemTouchHelper.startDrag is called.
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Any GridLayoutManager, subclasses included, gets all four directions; a
        // LinearLayoutManager gets up and down only.
        int dragFlags = recyclerView.getLayoutManager() instanceof GridLayoutManager
                ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                : ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        if (source.getItemViewType() != target.getItemViewType()) {
            // Rows of different types never swap; returning false leaves the dragged row where it
            // was.
            return false;
        }
        return adapter.onItemMove(source.getAdapterPosition(), target.getAdapterPosition());
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemRemove(viewHolder.getAdapterPosition());
    }
}
