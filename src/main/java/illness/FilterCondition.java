/*
 * Holds the calendar filter's selections in four categories, where a null list or status means
 * that category is not filtered.
 */
package illness;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 财经日历的筛选条件：国家或地区、公布状态、重要性和种类（extremely.FilterDialog 里勾选）；
 * 没有勾选的一类为空（null），即不按这一类筛选。
 */
public class FilterCondition implements Serializable {
    public String status;
    public List<String> countries;
    public List<String> importances;
    public List<String> types;

    public void addCountry(String country) {
        countries = add(countries, country);
    }

    public void removeCountry(String country) {
        remove(countries, country);
    }

    public void addImportance(String importance) {
        importances = add(importances, importance);
    }

    public void removeImportance(String importance) {
        remove(importances, importance);
    }

    public void addType(String type) {
        types = add(types, type);
    }

    public void removeType(String type) {
        remove(types, type);
    }

    /**
     * Creates the list on first use and ignores duplicates; it returns the list, which each add
     * method stores back because a newly created list would otherwise be lost.
     */
    public static List<String> add(List<String> list, String value) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (!list.contains(value)) {
            list.add(value);
        }
        return list;
    }

    /**
     * Removing the last value leaves an empty list, not null; helix in the subclass treats both
     * alike.
     */
    public static void remove(List<String> list, String value) {
        if (list != null) {
            list.remove(value);
        }
    }
}
