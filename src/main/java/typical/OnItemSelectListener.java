package typical;

/**
 * 选中一项的回调：位置与该项的数据；调用方所用的几个名字依次相传（实现其中一个即可）。
 */
public interface OnItemSelectListener {
    default void onItemSelected(int position, father.JetSelf item) {
        onSelect(position, item);
    }

    default void onSelect(int position, father.JetSelf item) {
        onItemSelect(position, item);
    }

    default void onItemSelect(int position, father.JetSelf item) {
        onItem(position, item);
    }

    default void onItem(int position, father.JetSelf item) {
    }
}
