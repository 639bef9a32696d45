/*
 * A static forwarder only: parse hands its list and source unchanged to the inherited addToList.
 */
package episode;

import java.util.List;

/**
 * 保存过的模块列表的解析：{@link JsonHelper#addToList} 在模块排序页处的名字。
 */
public class AppModelParser extends JsonUtils {

    public static void parse(List<father.JetSelf> list, Object src) {
        addToList(list, src);
    }
}
