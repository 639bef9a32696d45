package appreciate;

/**
 * 行情分组页的配置：{@link MenuHelper} 在添加自选页处的名字（loadPages 即 loadItems）。
 */
public class PageLoader extends MenuHelper {

    public static demonstration.RecordList loadPages() {
        return loadItems();
    }
}
