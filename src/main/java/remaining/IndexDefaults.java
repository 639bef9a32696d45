/*
 * Hands out a new ArrayList holding the categories JetSelf.ventrodorsal() gives, so callers can
 * change this list without touching that collection.
 */
package remaining;

import courage.IndexCategory;

import java.util.ArrayList;

/**
 * 默认的分类表：{@link JetSelf#ventrodorsal()} 建的各组。
 */
public class IndexDefaults {

    public static ArrayList<IndexCategory> getCategories() {
        return new ArrayList<IndexCategory>(JetSelf.ventrodorsal());
    }
}
