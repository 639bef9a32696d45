/*
 * Serializable holder for filter choices: an optional keyword and date, plus three string lists
 * created on first add. singleItems holds at most one value after setSingleItem, multiItems allows
 * duplicates, and selectedItems skips them. isEmpty reports whether nothing at all is set.
 */
package illness;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class FilterState implements Serializable {
    public static final String KEY_1 = newly.StringDecoder.decode("", "");
    public static final String KEY_2 = newly.StringDecoder.decode("", "");
    public static final String KEY_3 = newly.StringDecoder.decode("", "");
    public static final String KEY_4 = newly.StringDecoder.decode("", "");
    public static final String KEY_5 = newly.StringDecoder.decode("", "");

    public String keyword;
    public Calendar date;
    public List<String> multiItems;
    public List<String> singleItems;
    public List<String> selectedItems;

    public void setDate(Calendar selectedDate) {
        this.date = selectedDate;
    }

    public Calendar getDate() {
        return date;
    }

    /**
     * Clears any previous value before adding, so the list keeps exactly one entry.
     */
    public void setSingleItem(String item) {
        if (singleItems == null) {
            singleItems = new ArrayList<>();
        }
        singleItems.clear();
        singleItems.add(item);
    }

    /**
     * Reading the millis when no date is set stores the current time, so isEmpty returns false
     * afterwards.
     */
    public long getDateMillis() {
        if (date == null) {
            date = Calendar.getInstance();
        }
        return date.getTimeInMillis();
    }

    public void addMultiItem(String item) {
        if (multiItems == null) {
            multiItems = new ArrayList<>();
        }
        multiItems.add(item);
    }

    /**
     * remove(Object) drops only the first equal entry, so an item added twice needs two removals.
     */
    public void removeMultiItem(String item) {
        if (multiItems != null) {
            multiItems.remove(item);
        }
    }

    public void removeSingleItem(String item) {
        if (singleItems != null) {
            singleItems.remove(item);
        }
    }

    /**
     * Stops at the first match; addSelectedItem keeps entries unique, so at most one can match.
     */
    public void removeSelectedItem(String item) {
        if (selectedItems != null) {
            for (int i = 0; i < selectedItems.size(); i++) {
                if (selectedItems.get(i).equals(item)) {
                    selectedItems.remove(i);
                    return;
                }
            }
        }
    }

    public void addSelectedItem(String item) {
        if (selectedItems == null) {
            selectedItems = new ArrayList<>();
        }
        if (!selectedItems.contains(item)) {
            selectedItems.add(item);
        }
    }

    /**
     * Returns true only when date is null, every list is null or empty, and keyword is null or "".
     */
    public boolean isEmpty() {
        if (date != null) {
            return false;
        }
        if (multiItems != null && !multiItems.isEmpty()) {
            return false;
        }
        if (singleItems != null && !singleItems.isEmpty()) {
            return false;
        }
        if (selectedItems != null && !selectedItems.isEmpty()) {
            return false;
        }
        return TextUtils.isEmpty(keyword);
    }
}
