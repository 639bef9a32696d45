/*
 * Each add call appends through ListHolder, then points both public aliases of its kind at the
 * holder's list. As a result typeNames and types stay null until the first type is added, and
 * productNames and products stay null until the first product is added.
 */
package word;

import java.util.List;

/**
 * 记录筛选弹窗的类型/品种名单：{@link ListHolder} 的另一个名字（类型是 firstList，品种是 secondList）。
 */
public class FilterOptions extends ListHolder {

    public List<String> typeNames, types;
    public List<String> productNames, products;

    public void addTypeName(String name) {
        addFirst(name);
        typeNames = types = firstList;
    }

    public void addType(String name) {
        addTypeName(name);
    }

    public void addProductName(String name) {
        addSecond(name);
        productNames = products = secondList;
    }

    public void addProduct(String name) {
        addProductName(name);
    }

    /**
     * Reads secondList directly rather than through the productNames alias.
     */
    public List<String> getProductNames() {
        return secondList;
    }
}
