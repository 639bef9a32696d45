/*
 * Holds one first-level category: its id, its name and a list of items that starts empty, not
 * null.
 */
package courage;

import java.util.ArrayList;

/**
 * 一个分类（第一级）：编号、名字和其下各项。
 */
public class IndexCategory {
    public String id;
    public String name;
    public ArrayList<IndexItem> items = new ArrayList<IndexItem>();

    public String getName() {
        return name;
    }

    public ArrayList<IndexItem> getItems() {
        return items;
    }
}
