package department;

/** 动作的回调（{@link ActionListener}）在提示框与行情栏处的名字：onAction 收到被点的视图 id。 */
public interface OnActionListener extends ActionListener {
}
