/*
 * Holds one second-level entry by name; params stays null until something assigns it, so callers
 * of getParams must allow for null.
 */
package courage;

import java.util.ArrayList;

/**
 * 分类下的一项（第二级），带它的参数（可为空）。
 */
public class IndexItem {
    public String name;
    public ArrayList<IndexParam> params;

    public IndexItem(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public ArrayList<IndexParam> getParams() {
        return params;
    }
}
