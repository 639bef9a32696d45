package word;

/**
 * 资金明细筛选的类型名单：{@link LabelList} 的另一个名字。
 */
public class ItemList extends LabelList {
}
