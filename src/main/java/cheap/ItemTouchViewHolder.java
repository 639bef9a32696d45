/*
 * Two callbacks a draggable list row implements: selection first, then clear.
 */
package cheap;

/**
 * 可拖动的列表行：被拖动选中时与放下时各得一次通知。
 */
public interface ItemTouchViewHolder {
    void onItemSelected();

    void onItemClear();
}
