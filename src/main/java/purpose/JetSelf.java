package purpose;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The deposit list's adapter ({@link DepositAdapter}) under the record page's names. */
public class JetSelf extends DepositAdapter {

    public JetSelf(Activity activity, RecyclerView recyclerView, View emptyView) {
        super(activity, recyclerView, emptyView);
    }

    public father.JetSelf shamoy(int position) { return getItem(position); }

    /** Adds a further page. */
    public void nous(demonstration.RecordList page) { replaceData(page); }

    /** Shows the first page. */
    public void biedermeier(demonstration.RecordList page) { setData(page); }
}
