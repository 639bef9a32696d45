package twelve;

import android.content.Context;

/**
 * 邮箱后缀的候选列表：EmailAdapter 在实名信息页的名字下（itemSelected 记用户已选过一项，filter 按输入筛选）。
 */
public class EmailSuggestAdapter<T> extends EmailAdapter<T> {

    public boolean itemSelected = false;

    public EmailSuggestAdapter(Context context, int textViewResourceId) {
        super(context, textViewResourceId);
    }

    public int filter(String prefix, String keyword) {
        return setFilter(prefix, keyword);
    }
}
