package word;

import java.util.List;

/**
 * 筛选弹窗的类型名单：{@link ListHolder} 的另一个名字（add 即 addFirst，items 即 firstList）。
 */
public class LabelList extends ListHolder {

    public List<String> items;

    public void add(String item) {
        addFirst(item);
        items = firstList;
    }

    public List<String> getItems() {
        return items;
    }
}
