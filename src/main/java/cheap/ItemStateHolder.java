package cheap;

/**
 * 可拖动的列表行：{@link ItemTouchViewHolder} 在模块排序列表处的名字。
 */
public interface ItemStateHolder extends ItemTouchViewHolder {
}
