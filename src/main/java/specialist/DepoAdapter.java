package specialist;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

/** The paid deposits list's adapter ({@link record.PayRecordAdapter}) under the deposit list's names. */
public class DepoAdapter extends record.PayRecordAdapter {

    public DepoAdapter(Activity activity, RecyclerView recyclerView) {
        super(activity, recyclerView);
    }

    public father.JetSelf getItem(int position) { return getRecord(position); }

    public void addPage(demonstration.RecordList page) { addData(page); }

    public void setPage(demonstration.RecordList page) { replaceData(page); }
}
