package distant.historical.jew.document;

import android.content.Context;
import android.util.AttributeSet;

/** The home page's chat entry ({@link AnybodySub}) under the names the home page uses; its count shows the unread. */
public class ChatEntryView extends AnybodySub {

    public ChatEntryView(Context context) {
        super(context);
    }

    public ChatEntryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(father.JetSelf item) {
        bindItem(item);
    }

    public void setUnreadCount(int count) {
        if (numView != null) {
            numView.setText(count > 0 ? "" + count : "");
            numView.setVisibility(count > 0 ? VISIBLE : GONE);
        }
    }
}
