/*
 * Builds lookup tables from the categories that IndexDefaults supplies. The first category, its
 * first item and that item's first parameter become the defaults. Items are keyed by category
 * name, parameter lists by category name plus item name, and single parameters by category, item
 * and parameter names together. Positional lists that mirror the category order are filled as
 * well. init must run before any of these is read; the maps are never cleared, so a later init
 * keeps old keys and overwrites equal ones.
 */
package remaining;

import android.content.Context;

import courage.IndexCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IndexManager {
    /**
     * Starts out empty, but init replaces it with whatever IndexDefaults returns, which can be
     * null.
     */
    public ArrayList<IndexCategory> categories=new ArrayList<IndexCategory>();

    public   ArrayList<ArrayList<courage.IndexItem>> itemLists;
    public   ArrayList<ArrayList<ArrayList<courage.IndexParam>>> paramLists;
    public   List<IndexCategory> categoryList;
    public   IndexCategory defaultCategory;
    public courage.IndexItem defaultItem;
    public courage.IndexParam defaultParam;
    public Map<String, List<courage.IndexItem>> itemMap =new HashMap<>();
    public Map<String, List<courage.IndexParam>> paramMap =new HashMap<>();
    public Map<String, courage.IndexParam> paramKeyMap =new HashMap<>();

    /**
     * 初始化默认的分类指标
     * @param context 上下文
     */
    public void init(Context context) {
        categories = IndexDefaults.getCategories();
        // Returning here leaves the lists and defaults null and the maps empty.
        if (categories == null || categories.isEmpty()) {
            return;
        }
        itemLists = new ArrayList<>(categories.size());
        paramLists = new ArrayList<>(categories.size());
        if (categories != null && !categories.isEmpty()) {
            // Defaults come only from the first category; each default stays null when the list it
            // would come from is null or empty.
            defaultCategory = categories.get(0);
            List<courage.IndexItem> firstItems = defaultCategory.getItems();
            if (firstItems != null && !firstItems.isEmpty()) {
                if (firstItems.size() > 0) {
                    defaultItem = firstItems.get(0);
                    List<courage.IndexParam> indexParams = defaultItem.getParams();
                    if (indexParams != null && !indexParams.isEmpty()) {
                        if (indexParams.size() > 0) defaultParam = indexParams.get(0);
                    }
                }
            }
        }
        categoryList=new ArrayList<>();
        for (int k = 0; k < categories.size(); k++) {
            IndexCategory category = categories.get(k);
            ArrayList<courage.IndexItem> items = category.getItems();
            for (int i = 0; i < items.size(); i++) {
                List<courage.IndexParam> children = items.get(i).getParams();
                // An item without parameters stops the parameter keys for the rest of that
                // category's items, but itemMap and the positional lists still receive every item.
                if (children == null) {
                    break;
                }
                for (int j = 0; j < children.size(); j++) {
                    // The key is a plain concatenation; for example, category "Main", item "MA"
                    // and parameter "N1" give "MainMAN1", and a later equal key overwrites the
                    // earlier value.
                    paramKeyMap.put(category.getName()
                            + items.get(i).getName()
                            + children.get(j).getName(), children.get(j));
                }
                paramMap.put(category.getName()
                        + items.get(i).getName(), children);
            }
            itemMap.put(category.getName(),items);
            itemLists.add(items);

            // paramLists.get(k).get(j) holds the parameters of item j in category k, and it may be
            // null.
            ArrayList<ArrayList<courage.IndexParam>> temp = new ArrayList<>(items.size());
            for (int j = 0; j < items.size(); j++) {
                temp.add(items.get(j).getParams());
            }
            paramLists.add(temp);

            // Adding at index k is the same as appending, because exactly one category is added on
            // each pass.
            categoryList.add(k,category);
        }
    }

    public ArrayList<IndexCategory> getCategories() {
        return categories;
    }
}
