/*
 * Shows one page of tasks from a demonstration.RecordList passed in through the fragment
 * arguments, switching between the list and an empty-state panel. newInstance stores the list as a
 * Parcelable and onCreate reads it back. initView finds the views, and initData builds a
 * fruit.PrimaryPan adapter, adjusts the empty panel for limited mode and calls updateEmptyState to
 * push the data into the adapter. The empty panel's button opens the deposit screen through
 * highly.Navigator.
 */
package photo;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import article.abuse.agreement.ReachAuto;

import hyh.ph.bn.R;

import monitor.BaseFragment;

public class ActivityTaskDayFragment extends BaseFragment {
    public ReachAuto listView;
    public TextView emptyView;
    public LinearLayoutManager layoutManager;
    public fruit.PrimaryPan adapter;
    public demonstration.RecordList data;
    public final String argumentKey = newly.StringCipher.decrypt("", "");
    public LinearLayout emptyLayout;
    public TextView emptyViewButton;
    public TextView emptyIcon;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_activity_task_day;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // This key must decrypt to the same string used in newInstance, or getParcelable finds
            // nothing and data stays null.
            data = getArguments().getParcelable(newly.StringCipher.decrypt("", ""));
        }
    }

    public static ActivityTaskDayFragment newInstance(demonstration.RecordList data) {
        ActivityTaskDayFragment fragment = new ActivityTaskDayFragment();
        Bundle args = new Bundle();
        args.putParcelable(newly.StringCipher.decrypt("", ""), data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        emptyView = rootView.findViewById(R.id.empty_view);
        emptyIcon = rootView.findViewById(R.id.empty_icon);
        listView = rootView.findViewById(R.id.lv_task_list);
        emptyLayout = rootView.findViewById(R.id.empty_layout);
        layoutManager = new LinearLayoutManager(getActivity());
        listView.setLayoutManager(layoutManager);
        listView.setNestedScrollingEnabled(false);


        emptyViewButton = rootView.findViewById(R.id.empty_view_btn);
        emptyViewButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideEmptyLayout();
            }
        });

    }

    @Override
    public void initData() {
        // Uses listView, so it depends on initView having assigned it first.
        adapter = new fruit.PrimaryPan(getActivity(), listView, 2);
        listView.setAdapter(adapter);

        // In limited mode the empty panel swaps to another icon with no caption, shows a different
        // message and hides its button, so the empty state offers no action.
        if (highly.AppConfig.getInstance().limitedMode) {
            emptyIcon.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.klo_activity_task_empty1, 0, 0);
            emptyIcon.setText("");
            emptyView.setText(suffer.ResUtils.getString(R.string.activity_index_task_day2_empty2));
            emptyViewButton.setVisibility(View.GONE);
        }

        updateEmptyState();
    }

    public final void hideEmptyLayout() {
        highly.Navigator.openDeposit(activity, 0.0, true);
    }

    public void updateEmptyState() {
        // Does nothing until both views exist. Otherwise it hands data to the adapter, then shows
        // the list when it holds at least one record and the empty panel when it holds none.
        if (listView != null && emptyLayout != null) {
            if (adapter != null) {
                adapter.setData(data);
            }
            if (data.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE); // 隐藏数据为空的控件
            } else {
                listView.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE); // 显示数据为空的控件
            }
        }
    }
}
