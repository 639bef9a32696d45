package typical;

/** 列表项点击的回调（{@link OnItemClickListener}）在社区列表处的名字。 */
public interface ItemListener extends OnItemClickListener<father.JetSelf> {
}
