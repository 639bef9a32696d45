/*
 * One page of a task pager that lists the tasks of one level, or shows an empty message.
 * newInstance puts the page position, the selected position and the task list in the arguments,
 * and onCreate reads them back. initView registers the page root with the AutoHeightViewPager and
 * sets up the list. initData attaches the adapter. refresh, also reached through setTask, decides
 * whether the list or the empty layout is visible.
 */
package arm;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import article.abuse.agreement.ReachAuto;

import especially.legal.abroad.AutoHeightViewPager;

import hyh.ph.bn.R;

import monitor.BaseFragment;

public class TaskListFragment extends BaseFragment {
    public ReachAuto taskList;
    public fruit.PrimaryPan adapter;
    public TextView emptyView;
    public LinearLayout emptyLayout;

    public demonstration.RecordList task;

    /**
     * Constant field; the argument keys used by newInstance and onCreate are decoded again at each
     * use.
     */
    public final String groupKey = newly.StringDecoder.decode("", "");
    /**
     * Set directly on the instance, not through the arguments bundle, and may be null.
     */
    public AutoHeightViewPager activity;
    public LinearLayoutManager layoutManager;
    /**
     * Both positions are kept as strings; position must parse as an integer, because initView and
     * refresh call Integer.valueOf on it.
     */
    public String position = newly.StringDecoder.decode("", "");
    public String selected = newly.StringDecoder.decode("", "");

    public static TaskListFragment newInstance(String position, String selected, demonstration.RecordList taskRecord,
                                               final AutoHeightViewPager activity) {
        TaskListFragment taskListFragment = new TaskListFragment();
        Bundle b = new Bundle();
        b.putString(newly.StringDecoder.decode("", ""), position);
        b.putString(newly.StringDecoder.decode("", ""), selected);
        b.putParcelable(newly.StringDecoder.decode("", ""), taskRecord);
        // activity is passed as a field here, while the other three values travel in the bundle.
        taskListFragment.activity = activity;
        taskListFragment.setArguments(b);
        return taskListFragment;
    }

    /**
     * Stores the new selection and data and redraws at once; before the views exist, refresh
     * returns early and the values wait for initData.
     */
    public void setTask(String selected, demonstration.RecordList task) {
        this.selected = selected;
        this.task = task;
        refresh();
    }

    @Override
    public void initView() {
        if (activity != null) {
            // Pages are registered from zero, so position "1" becomes index 0 in the pager.
            int o = Integer.valueOf(position) - 1;
            activity.setObjectForPosition(rootView, o);
        }

        emptyView = rootView.findViewById(R.id.empty_view);
        taskList = rootView.findViewById(R.id.lv_task_list);
        emptyLayout = rootView.findViewById(R.id.empty_layout);
        layoutManager = new LinearLayoutManager(getActivity());
        taskList.setLayoutManager(layoutManager);
        taskList.setNestedScrollingEnabled(false);

        // The level name is based on position minus one, with a floor of 1: position "3" uses
        // level 2, and positions "1" and "2" both use level 1.
        int d = Integer.valueOf(position) > 1 ? Integer.valueOf(position) - 1 : 1;
        emptyView.setText(
                suffer.ResUtils.format(R.string.activity_index_task_empty2, vacation.SessionHelper.levelName(Integer.valueOf(d)))
        );
    }

    @Override
    public void initData() {
        // 3 is passed as-is to PrimaryPan's constructor.
        adapter = new fruit.PrimaryPan(getActivity(), taskList, 3);
        taskList.setAdapter(adapter);
        refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getString(newly.StringDecoder.decode("", ""));
            selected = getArguments().getString(newly.StringDecoder.decode("", ""));
            task = (demonstration.RecordList) getArguments().getParcelable(newly.StringDecoder.decode("", ""));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_activity_task_list;
    }

    public void refresh() {
        // refresh can arrive through setTask before initView has created the views; it then does
        // nothing.
        if (taskList == null || emptyLayout == null) return;

        // The list is shown only when the selected page is this position or the one before it.
        int d = Integer.valueOf(position) - 1;
        // Compared as strings: for position "3", selected "3" or "2" passes, and anything else
        // shows the empty layout.
        if (selected.equals(position) || selected.equals(d + "")) {
            // The adapter may still be null if refresh runs before initData; visibility is still
            // decided from task.
            if (adapter != null) {
                adapter.setData(task);
            }
            // An empty task list shows the empty layout even when the page is selected.
            if (task.size() > 0) {
                taskList.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
            } else {
                taskList.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
            }
        } else {
            taskList.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }
}
