package specialist;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

/** The paid deposits list's adapter ({@link record.PayRecordAdapter}) under the record page's names. */
public class JetSelf extends record.PayRecordAdapter {

    public JetSelf(Activity activity, RecyclerView recyclerView) {
        super(activity, recyclerView);
    }

    public father.JetSelf shamoy(int position) { return getRecord(position); }

    /** Adds a further page. */
    public void nous(demonstration.RecordList page) { addData(page); }

    /** Shows the first page. */
    public void nombles(demonstration.RecordList page) { replaceData(page); }
}
