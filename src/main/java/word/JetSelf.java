package word;

import java.util.List;

/**
 * 盈亏记录筛选的产品名单：{@link LabelList} 的另一个名字（ventrodorsal 即 add，munich 与 hula 即名单）。
 */
public class JetSelf extends LabelList {
    public List<String> hula;

    public void ventrodorsal(String item) {
        add(item);
        hula = firstList;
    }

    public List<String> munich() {
        return getFirstList();
    }
}
