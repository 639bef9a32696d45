package typical;

/**
 * 选中一项的回调：{@link OnItemSelectListener} 在这些调用方的名字下。
 */
public interface OnItemSelectedListener extends OnItemSelectListener {
}
