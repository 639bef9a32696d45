/*
 * Generic subclass of twelve.EmailAdapter that adds a public selected flag and a filter method
 * forwarding to setFilter.
 */
package adapter;

import android.content.Context;

/**
 * 邮箱后缀的候选列表：twelve.EmailAdapter 在邮箱认证页的名字下（selected 记用户已选过一项，filter 按输入筛选）。
 */
public class SuggestAdapter<T> extends twelve.EmailAdapter<T> {

    /**
     * Public mutable flag; it stays false until a caller sets it.
     */
    public boolean selected = false;

    public SuggestAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    /**
     * Returns whatever int setFilter yields for the prefix and keyword.
     */
    public int filter(String prefix, String keyword) {
        return setFilter(prefix, keyword);
    }
}
