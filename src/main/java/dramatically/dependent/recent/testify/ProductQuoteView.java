package dramatically.dependent.recent.testify;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;

/** The home page's product quote panel ({@link ConfirmAdmission}) under the names the home page uses. */
public class ProductQuoteView extends ConfirmAdmission {

    public ProductQuoteView(Context context) {
        super(context);
    }

    public ProductQuoteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the lists again for the current account. */
    public void reset() {
        refreshViews();
    }

    /** The panel goes away (signed out): its notices stop. */
    public void close() {
        updateNotice(false);
    }

    public void setQuoteCodes(ArrayList<Integer> ids) {
        submitIds(ids);
    }

    public void setRunning(boolean running) {
        updateNotice(running);
    }

    public void onUnreadChanged(int count) {
        showNoticeList();
    }
}
