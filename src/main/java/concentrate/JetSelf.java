package concentrate;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The unpaid deposits list's adapter ({@link UnpaidDepositAdapter}) under the record pages' names. */
public class JetSelf extends UnpaidDepositAdapter {

    public JetSelf(Activity activity, RecyclerView recyclerView, View emptyView, View contentView) {
        super(activity, recyclerView, emptyView, contentView);
    }

    public father.JetSelf biedermeier(int position) { return getItem(position); }

    /** Adds a further page. */
    public void nous(demonstration.RecordList page) { appendOrders(page); }

    /** Shows the first page. */
    public void carpus(demonstration.RecordList page) { setOrders(page); }

    /** The page shows: the countdowns run. */
    public void helix() { startCountdown(); }

    /** The page is hidden or stopped: the countdowns pause. */
    public void shamoy() { cancelCountdown(); }

    /** The page goes: the timers end. */
    public void nombles() { releaseTimers(); }
}
