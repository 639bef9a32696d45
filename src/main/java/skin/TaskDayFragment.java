/*
 * Shows one list of day task records through a fruit.PrimaryPan adapter and switches between that
 * list and an empty layout. newInstance puts the demonstration.RecordList into the arguments
 * Bundle, and onCreate reads it back into dayData. initView binds the views and the layout
 * manager. initData then builds the adapter, so it needs those views first; it adjusts the empty
 * state for restricted accounts and ends with refreshList. The adapter is stopped while the
 * fragment is hidden, started when it is shown again, and released in onDestroy.
 */
package skin;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import article.abuse.agreement.ReachAuto;

import hyh.ph.bn.R;

import monitor.BaseFragment;

public class TaskDayFragment extends BaseFragment {
    public fruit.PrimaryPan adapter;
    public final String argKey = newly.StringDecoder.decode("","");
    public demonstration.RecordList dayData;
    public ReachAuto recyclerView;
    public LinearLayout emptyLayout;
    public TextView emptyView,emptyIcon,emptyViewBtn;
    public LinearLayoutManager layoutManager;

    public static TaskDayFragment newInstance(demonstration.RecordList dayData) {
        TaskDayFragment fragment = new TaskDayFragment();
        Bundle args = new Bundle();
        // Written under the same decoded key that onCreate passes to getParcelable, so the two
        // keys must stay equal.
        args.putParcelable(newly.StringDecoder.decode("",""), dayData);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void initView() {
        emptyView = rootView.findViewById(R.id.empty_view);
        emptyIcon = rootView.findViewById(R.id.empty_icon);
        recyclerView = rootView.findViewById(R.id.lv_task_list);
        emptyLayout = rootView.findViewById(R.id.empty_layout);
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is turned off so the list does not take part in a parent's nested
        // scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        emptyViewBtn = rootView.findViewById(R.id.empty_view_btn);
        emptyViewBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               showOverlay();
            }
        });
    }
    public final void showOverlay() {
        highly.Navigator.openDeposit(activity, 0.0, true);
    }
    @Override
    public void initData() {
        adapter = new fruit.PrimaryPan(getActivity(), recyclerView, 1);
        recyclerView.setAdapter(adapter);
       // For restricted accounts the empty state gets another icon and message, and the button is
       // hidden; in this class that button is the only caller of showOverlay.
       if (highly.AccountState.getInstance().restricted) {
            emptyIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.klo_activity_task_empty1, 0, 0);
            emptyIcon.setText("");
            emptyView.setText(suffer.ResUtils.getString(R.string.activity_index_task_day2_empty3));
            emptyViewBtn.setVisibility(View.GONE);
        }
        refreshList();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            dayData = getArguments().getParcelable(newly.StringDecoder.decode("",""));
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_activity_task_day;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adapter != null) adapter.release();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            if (adapter != null) adapter.stop();
        } else {
            if (adapter != null) adapter.start();
        }
    }

    public void refreshList() {

        // Returns without effect when called before initView has bound the views.
        if (recyclerView == null || emptyLayout == null) return;

        // adapter stays null until initData runs; after that, each call pushes the current dayData
        // and restarts the adapter.
        if (adapter != null) {
            adapter.setData(dayData);
            adapter.start();
        }

        // Exactly one of the list and the empty layout is visible after each call.
        if (dayData.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
