/*
 * Shows sale records in a list with two filter tabs, a project chosen from a popup list and a
 * single date from a date picker, plus a third tab that swaps the list for a panel of percentage
 * bars. Each filter change stores projectKey or dateKey, hands both to the adapter's setFilters,
 * and switches back to the list. reloadData asks the adapter to reload without touching the
 * filters. It runs when the fragment becomes visible, is unhidden, or gets result 1200 for request
 * 1007. initData uses listView and emptyView, which initView looks up, so initView has to run
 * first.
 */
package ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.nhjy_mj.NHJYApp;
import com.app.nhjy_mj.views.NHJYXRecyclerView;
import com.nhjyglobal.app.R;

import java.util.Calendar;

import dry.BaseFragment;
import dry.KeyValue;
import dry.ListModel;
import occupy.ListPopup;
import naturally.CommonUtil;
import naturally.TripDataUtil;

public class SaleReportFragment extends BaseFragment implements View.OnClickListener, NHJYXRecyclerView.LoadingListener {

    /**
     * centerLayout holds the list and bottomLayout holds the bars panel; initView, refreshData and
     * the third tab keep just one of the two visible.
     */
    public View centerLayout;
    public LinearLayout bottomLayout;
    public TextView firstTab;
    public TextView secondTab;
    public TextView thirdTab;
    public TextView emptyView;
    public NHJYXRecyclerView listView;
    /**
     * Stays null until initData runs; reloadData and refreshData check for null, so calls made
     * before then, such as from setUserVisibleHint, do nothing.
     */
    public original.TripRecordAdapter adapter = null;


    public SaleReportFragment() {
        // Required empty public constructor
    }

    public static SaleReportFragment newInstance() {
        SaleReportFragment fragment = new SaleReportFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.nhjy_fragment_report4;
    }

    /**
     * Holds the last visibility hint so initData can tell whether the fragment was already shown
     * before its list was set up.
     */
    public boolean pendingRefresh = false;

    @Override
    public void initView() {
        listView = (NHJYXRecyclerView) view.findViewById(R.id.list_view);
        emptyView = (TextView) view.findViewById(R.id.emptyTitle);

        firstTab = (TextView) view.findViewById(R.id.choose_view1);
        secondTab = (TextView) view.findViewById(R.id.choose_view2);
        thirdTab = (TextView) view.findViewById(R.id.choose_view3);
        bottomLayout = (LinearLayout) view.findViewById(R.id.bottom_layout);
        centerLayout = view.findViewById(R.id.center_layout);

        centerLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);
        firstTab.setOnClickListener(this);
        secondTab.setOnClickListener(this);
        thirdTab.setOnClickListener(this);
        
    }

    @Override
    public void initData() {
        adapter = new original.TripRecordAdapter(activity, listView, emptyView);
        // 调整RecyclerView的排列与显示  列表-线性布局-垂直 / 宫格-网格布局 / 瀑布-流失布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        // 1.设置RecyclerView的排列方式
        listView.setLayoutManager(layoutManager);
        // 2.设置RecyclerView的适配器  适配器是获取数据
        listView.setAdapter(adapter);
        // 3. 设置下拉刷新的监听
        listView.setLoadingListener(this);

        // Puts the list into its refreshing state when the fragment was marked visible before the
        // adapter existed.
        if (pendingRefresh) {
            listView.setRefreshing(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request code 1007 together with result code 1200; any other pair leaves
        // the list as it is.
        if (requestCode == 1007 && resultCode == 1200) {
            reloadData();
        }
    }

    /**
     * An empty string stands for no filter here; refreshData passes both keys to the adapter and
     * onRefresh clears them.
     */
    public String projectKey = "";
    public String dateKey = "";

    @Override
    public void onClick(View v) {
        // Returns early when CommonUtil.isRapidCall() is true, so none of the tab actions runs for
        // that tap.
        if (CommonUtil.isRapidCall()) {
            return;
        }
        switch (v.getId()) {
            case R.id.choose_view1:
                showProjectPicker();
                break;
            case R.id.choose_view2:
                showDatePicker();
                break;
            case R.id.choose_view3:
                // The third tab hides the list and rebuilds the bars panel from scratch on every
                // tap.
                centerLayout.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                fillStatusBars();
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden)
            reloadData();
    }

    /**
     * Keeps the current filters and only asks the adapter to reload. After 200 ms the posted task
     * ends the refreshing state and marks the list as having no more items, since onLoadMore does
     * nothing.
     */
    public final void reloadData() {
        if (adapter != null && listView != null) {
            adapter.reload();
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.refreshComplete();
                    listView.setNoMore(true); //屏蔽上拉加载更多
                }
            }, 200);
        }
    }

    public ListPopup projectPicker;
    public final void showProjectPicker() {
        // The popup is created once and reused; its starting selection is the tab text at the
        // moment it is first built.
        if(projectPicker == null){
            projectPicker = ListPopup.newInstance(activity, firstTab, NHJYApp.resStringArray(R.array.report_sale_project2), new ListPopup.SelectionListener() {
                @Override
                public void onSelected(String text) {
                    firstTab.setText(text);
                    // Picking the entry equal to nhjy_report_title11 sets projectKey back to
                    // empty, and any other entry becomes the project filter text itself.
                    if (text.equals(NHJYApp.resString(R.string.nhjy_report_title11))) {
                        projectKey = "";
                    } else {
                        projectKey = text;
                    }
                    refreshData();
                }
            });
            projectPicker.selected = firstTab.getText().toString();
        }
        projectPicker.show();
    }

    /**
     * Pushes both filters to the adapter, then shows the list again, so picking a filter while the
     * bars panel is open returns to the list.
     */
    public final void refreshData() {
        if (adapter != null && listView != null) {
            adapter.setFilters(projectKey, dateKey);
            listView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    listView.refreshComplete();
                    listView.setNoMore(true); //屏蔽上拉加载更多
                }
            }, 200);
            centerLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadMore() {


    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh clears both filters and restores the default tab captions before
        // reapplying, so the captions match the cleared keys.
        projectKey = "";
        dateKey = "";
        firstTab.setText(NHJYApp.resString(R.string.nhjy_report_title9));
        secondTab.setText(NHJYApp.resString(R.string.nhjy_report_title10));
        refreshData();
    }


    /**
     * Builds one row per entry of report_sale_project, each showing the share of all records from
     * querySaleRecords("", "") whose tripStatus equals that entry. For example, 8 records with 3
     * matching give 3 * 100 / 8 = 37 after integer truncation, shown as 37%.
     */
    public final void fillStatusBars() {
        // Cleared first so repeated taps on the third tab do not stack duplicate rows.
        bottomLayout.removeAllViews();
        ListModel trips = TripDataUtil.getInstance().querySaleRecords("", "");
        int total = trips.size();
        String[] keys = NHJYApp.resStringArray(R.array.report_sale_project);
        for (int i = 0; i < keys.length; i++) {
            String key = keys[i];
            View view = LayoutInflater.from(bottomLayout.getContext()).inflate(R.layout.nhjy_view_report3, bottomLayout, false);
            TextView tv1 = view.findViewById(R.id.radio_seek_title1);
            TextView tv2 = view.findViewById(R.id.radio_seek_title2);
            tv2.setText(key);

            AppCompatSeekBar seekBar = view.findViewById(R.id.radio_seek);
            // Disabled so the bar only displays the share and cannot be dragged.
            seekBar.setEnabled(false);
            //统计该项所占的百分比
            int count = 0;
            for (int j = 0; j < total; j++) {
                KeyValue trip = trips.get(j);
                String status = trip.getString("tripStatus");
                if (status.equals(key)) {
                    count = count + 1;
                }
            }
            int progress = 0;
            // Avoids dividing by zero; with no records every bar stays at 0%.
            if (total != 0) {
                progress = count * 100 / total;
            }
            // Cycles three bar drawables by row index: rows 0 and 3 use the first, rows 1 and 4
            // the second, rows 2 and 5 the third.
            if (i % 3 == 0) {
                seekBar.setProgressDrawable(getResources().getDrawable(R.drawable.report_seekbar1));
            } else if (i % 3 == 1) {
                seekBar.setProgressDrawable(getResources().getDrawable(R.drawable.report_seekbar2));
            } else {
                seekBar.setProgressDrawable(getResources().getDrawable(R.drawable.report_seekbar3));
            }

            tv1.setText(progress + "%");
            seekBar.setProgress(progress);
            bottomLayout.addView(view);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Remembers the hint for initData and reloads at once when shown; reloadData does nothing
        // if the adapter is not built yet.
        pendingRefresh = isVisibleToUser;
        if (isVisibleToUser)
            reloadData();
    }

    public DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            // DatePicker months are zero-based, so month 0 is shown through twoDigits(1). dateKey
            // is read back from the tab text, so the filter is exactly the string displayed.
            secondTab.setText(year + "/" + TripDataUtil.getInstance().twoDigits(month + 1) + "/" + TripDataUtil.getInstance().twoDigits(dayOfMonth));
            dateKey = secondTab.getText().toString();

            refreshData();
        }
    };
    //日期
    public final void showDatePicker() {
        // The dialog opens on the current date each time, and every pick goes through the shared
        // dateSetListener.
        Calendar cal = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                activity,
                R.style.MyDatePickerDialogTheme,
                dateSetListener,
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
        );
        datePickerDialog.show();
    }
}
