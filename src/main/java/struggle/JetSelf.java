/*
 * Routes each ItemTouchHelper.Callback hook to a subclass-facing method with the same parameters,
 * so a subclass only has to supply the movement-flag, move and swipe methods. Long-press dragging
 * and swiping are both enabled unless carpus or biform is overridden.
 */
package struggle;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 拖动排序回调的基类：ItemTouchHelper.Callback 的各步在子类用的名字下——carpus 长按拖动、biform 侧滑、
 * interrogator 方向标志（armomancy 组合标志）、reluctate 移动、munich 拖动结束、abattage 选中状态变化、inebriate 侧滑。
 */
public abstract class JetSelf extends ItemTouchHelper.Callback {

    public boolean carpus() {
        return true;
    }

    public boolean biform() {
        return true;
    }

    public abstract int interrogator(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    public int armomancy(int dragFlags, int swipeFlags) {
        // makeMovementFlags packs the drag and swipe direction bits into one int, which
        // interrogator can return as the movement flags.
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    public abstract boolean reluctate(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

    public void munich(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // This calls super explicitly because clearView in this class calls munich; calling
        // clearView here instead would recurse without end.
        super.clearView(recyclerView, viewHolder);
    }

    public void abattage(RecyclerView.ViewHolder viewHolder, int actionState) {
        // This calls super for the same reason as munich: onSelectedChanged here calls abattage,
        // so calling it unqualified would loop.
        super.onSelectedChanged(viewHolder, actionState);
    }

    public abstract void inebriate(RecyclerView.ViewHolder viewHolder, int direction);

    @Override
    public boolean isLongPressDragEnabled() {
        return carpus();
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return biform();
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return interrogator(recyclerView, viewHolder);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // The boolean tells ItemTouchHelper whether the dragged item was moved to the target's
        // position.
        return reluctate(recyclerView, viewHolder, target);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        munich(recyclerView, viewHolder);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        abattage(viewHolder, actionState);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        inebriate(viewHolder, direction);
    }
}
