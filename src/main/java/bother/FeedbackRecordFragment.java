/*
 * Shows the feedback records whose integer type field matches the type passed in the fragment
 * arguments, defaulting to 1. initView creates the adapter and looks up the list and empty views.
 * showRecords, which needs initView to have run first, refills the adapter's records with the
 * matching items. It then shows either the list or the empty text.
 */
package bother;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import demonstration.RecordList;
import dining.FeedbackRecordAdapter;
import hyh.ph.bn.R;
import monitor.BaseFragment;
import newly.StringDecoder;

import whether.post.unknown.proposal.EncodeTextView;

public class FeedbackRecordFragment extends BaseFragment {
    public int type;
    public FeedbackRecordAdapter adapter;
    public RecyclerView recyclerView;
    public EncodeTextView emptyView;

    public FeedbackRecordFragment() {
        this.type = 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feedback_record_list;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        // getArguments() must be non-null here. When the key is missing, the default of 1 set in
        // the constructor is kept.
        this.type = getArguments().getInt(StringDecoder.decode("", ""), 1);
        this.adapter = new FeedbackRecordAdapter(activity);
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_view_list);
        this.emptyView = (EncodeTextView) rootView.findViewById(R.id.tv_empty);
        this.recyclerView.setAdapter(this.adapter);
    }

    public void showRecords(RecordList withdrawHomeobj) {
        this.adapter.records.clear();
        for (father.JetSelf withdrawObj : withdrawHomeobj.getItems()) {
            // Items whose decoded type field differs from this.type are dropped. With type 1, only
            // items whose field reads 1 are shown.
            if (withdrawObj.getInt(StringDecoder.decode("", "")) == this.type) {
                this.adapter.records.add(withdrawObj);
            }
        }
        this.adapter.notifyDataSetChanged();
        // An empty result, including input with no matching items, hides the list and shows the
        // empty text.
        if (this.adapter.records.size() == 0) {
            this.emptyView.setVisibility(View.VISIBLE);
            this.recyclerView.setVisibility(View.GONE);
            return;
        }
        this.emptyView.setVisibility(View.GONE);
        this.recyclerView.setVisibility(View.VISIBLE);
    }
}
