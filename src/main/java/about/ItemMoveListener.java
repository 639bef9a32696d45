/*
 * Contract through which drag gestures move or remove rows of an adapter.
 */
package about;

/**
 * 列表项被拖到新位置或被移除时，由拖动回调（presidential.DragCallback）通知适配器。
 */
public interface ItemMoveListener {

    /**
     * The boolean result goes back to the drag callback.
     */
    boolean onItemMove(int startPosition, int endPosition);

    void onItemRemove(int position);
}
