/*
 * Callback a list row uses to ask its owner to start dragging.
 */
package their;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项的拖动把手被按下：开始拖动这一行。
 */
public interface ItemDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
