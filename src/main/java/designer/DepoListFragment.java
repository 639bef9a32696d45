/*
 * Fragment that lists records from DepoListFragment's DepoLoader for a chosen date range, with
 * pull-to-refresh and paged load-more. A refresh resets to the first page and load-more requests
 * the next one; loadPage sends the dates through DepoLoader, and renderPage either replaces or
 * appends the adapter contents, switches between the empty, error and list views, and advances
 * currentPage. A date dialog built in showTimePicker edits startDate and endDate. Visibility
 * changes, retry clicks and two event subscriptions all go through setDateRange or onRetryClick,
 * which put the list into its refreshing state.
 */
package designer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import distant.plate.basically.sand.DepositWithdrawRecordActivity;

import dramatically.adjustment.depending.MapTraditional;

import especially.barrel.knock.ManagerUsed;

import fund.EventCallback;

import highly.AppTexts;

import hyh.ph.bn.R;

import java.util.Calendar;
import java.util.Date;

import monitor.BaseFragment;

import veteran.transfer.quality.absolutely.NonethelessAircraft;

import ancient.DepoLoader;
import composition.NetworkUtil;
import demonstration.RecordList;
import episode.JsonUtils;
import highly.RequestCallback;
import miracle.TimePickerPanel;
import newly.Decoder;
import row.DatePickerBuilder;
import roll.DateSelectListener;
import roll.TimeLayoutListener;
import specialist.DepoAdapter;
import suffer.ResUtils;
import urban.Toaster;
import way.DateUtil;

/**
 * Description: fragment
 *
 */
public class DepoListFragment extends BaseFragment implements NonethelessAircraft.LoadingListener {

    /**
     * currentPage is the next page to request. Refresh resets it to firstPage and renderPage adds
     * one after each full page, so it equals firstPage only until the first full page arrives.
     */
    public int firstPage = 1; // 第一页页码
    public int currentPage = 1; // 当前加载第几页
    public NonethelessAircraft listView;
    public DepoAdapter adapter;
    public boolean pullRefreshEnabled = true;
    public boolean loadMoreEnabled = true;
    /**
     * renderPage uses this to decide whether results replace (1) or are appended (2); onRefresh
     * and onLoadMore set it before any request.
     */
    public int loadType = 1; //加载方式，1下拉刷新，2上拉加载更多
    public MapTraditional netErrorLayout; // 网络错误时展示
    public ManagerUsed animView; // 加载动画
    public DepoLoader loader;
    public View emptyTitleLayout; //空视图
    /**
     * Holds the last setUserVisibleHint value; initData sets the default range only when it is
     * true.
     */
    public boolean userVisible = false; // 是否对用户可见
    public boolean isLoading = false; // 为true时刷新不发起请求

    public synchronized static DepoListFragment newInstance() {
        DepoListFragment fragment = new DepoListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void observeEvents() {
        // Both subscriptions are added through addDisposable. The first acts only on a true value
        // and the second on any Bundle, and each retries only while the network-error layout is
        // visible.
        addDisposable(boom.JetSelf.ventrodorsal().hulda(Decoder.decode("",
                        ""), Boolean.class).biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Boolean>() {
                    @Override
                    public void accept(Boolean value) throws Exception {
                        if (value) {
                            // 当前是网络错误界面时，直接重新加载
                            if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                                onRetryClick(netErrorLayout);
                            }
                        }
                    }
                }));
        addDisposable(boom.JetSelf.ventrodorsal().hulda(Decoder.decode("", ""),
                        Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {

                    @Override
                    public void accept(Bundle bundle) throws Exception {
                        // 若当前是网络错误界面，直接重新加载一次
                        if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                            onRetryClick(netErrorLayout);
                        }

                    }
                }));
    }

    @Override
    public void initView() {
        listView = rootView.findViewById(R.id.list_view);
        emptyTitleLayout = rootView.findViewById(R.id.empty_title_layout);
        netErrorLayout = rootView.findViewById(R.id.net_error_layout);
        animView = rootView.findViewById(R.id.anim_view);
        animView.setImageSrc(R.mipmap.icon_anim_depo_pay);
        netErrorLayout.setClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRetryClick(v);
            }
        });

        listView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Applies the default pull settings now that listView exists; before initView,
        // setPullConfig can only store the flags.
        setPullConfig(loadMoreEnabled, pullRefreshEnabled);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_depo_list;
    }

    @Override
    public void initData() {
        // calendar is today. It is the upper bound of the picker range and the date correctDates
        // writes when it resets the end text; defaultDate is its formatted form and the default
        // end date.
        calendar = Calendar.getInstance();
        defaultDate = DateUtil.format(calendar.getTime());
        adapter = new DepoAdapter(getActivity(), listView);
        listView.setAdapter(adapter);
        listView.setLoadingListener(this);
        listView.reset();
        showTimePicker();
        // When the fragment is already visible, the first range runs from DateUtil.dateOf(2) to
        // today; otherwise setUserVisibleHint applies it later.
        if (userVisible) {
            setDateRange(DateUtil.dateOf(2), defaultDate);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super is asked to build the view only when rootView is unset, so a recreated view reuses
        // the cached hierarchy and its state.
        if (rootView == null) {
            super.onCreateView(inflater, container, savedInstanceState);
        }
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && listView != null) {
            listView.onShow();
        }
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from firstPage in replace mode, even if the request is then
        // skipped.
        currentPage = firstPage;
        loadType = 1;
        // An offline refresh goes straight to the error display; with currentPage now equal to
        // firstPage, showLoadError replaces the list with the network-error layout.
        if (!NetworkUtil.isConnected()) {
            showLoadError("");
        } else {
            if (listView != null) {
                listView.setLoadingData(false);
                // When pull refresh is configured off, it is disabled on the list here, after a
                // refresh has begun.
                if (!pullRefreshEnabled) {
                    listView.setPullRefreshEnabled(false);
                }
            }
            // While isLoading is true no request is made, but the page and load type above are
            // still reset.
            if (!isLoading) {
                loadPage(currentPage);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listView != null) {
            listView.onShow();
        }
    }

    public final void showLoadError(String errMsg) {
        // A failure on the first page swaps the list for the network-error layout and hides the
        // empty and loading views. On later pages the list stays and load-more is closed with
        // setNoMore(true).
        if (currentPage == firstPage) {
            listView.refreshComplete();
            listView.setNoMore(false);
            listView.setVisibility(View.GONE);
            if (netErrorLayout != null) {
                netErrorLayout.setTextValue2(AppTexts.getInstance().netErrorText);
                netErrorLayout.setVisibility(View.VISIBLE);
            }
            emptyTitleLayout.setVisibility(View.GONE);
            animView.setVisibility(View.GONE);
        } else {
            listView.loadMoreComplete();
            listView.setNoMore(true);
        }
    }

    /**
     * Stores the range that loadPage uses, scrolls to the top and puts the list into its
     * refreshing state; this method sends no request itself.
     */
    public void setDateRange(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        if (listView != null) {
            listView.scrollToPosition(0);
            listView.setRefreshing(true);
        }
    }

    /**
     * 设置是否可上拉加载或下拉刷新，默认都可以
     *
     * @param loadMoreEnabled     是否可上拉加载
     * @param pullRefreshEnabled 是否可下拉刷新
     */
    public void setPullConfig(boolean loadMoreEnabled, boolean pullRefreshEnabled) {

        this.loadMoreEnabled = loadMoreEnabled;
        this.pullRefreshEnabled = pullRefreshEnabled;

        // Only disabling is pushed to the list view; passing true just records the flag. The list
        // is reset after load-more is turned off.
        if (listView != null && !loadMoreEnabled) {
            listView.setLoadingMoreEnabled(false);
            listView.reset();
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // On becoming visible with a network, an error screen is retried first. Then, once
        // initView has set listView, the default range is applied again, so each time the page
        // becomes visible the range returns to the default.
        if (isVisibleToUser) {
            if (NetworkUtil.isConnected()) {
                // 有网时若显示网络错误界面则直接重新加载
                if (netErrorLayout != null && netErrorLayout.getVisibility() == View.VISIBLE) {
                    onRetryClick(netErrorLayout);
                }
            }
            if (listView != null) {
                setDateRange(DateUtil.dateOf(2), defaultDate);
            }
        }
    }

    public void onRetryClick(View v) {
        // Without a network the click does nothing and the error layout stays.
        if (!NetworkUtil.isNetworkAvailable()) {
            return;
        }
        if (netErrorLayout != null) {
            netErrorLayout.setVisibility(View.GONE);
        }
        if (animView != null) {
            animView.setVisibility(View.VISIBLE);
        }
        // The list is reset and set refreshing only after the error layout is hidden and the
        // loading animation is shown.
        if (listView != null) {
            listView.setVisibility(View.VISIBLE);
            listView.reset();
            listView.setRefreshing(true);
        }
    }

    public Calendar calendar;
    /**
     * Selects which field onDateSelected writes: 1 for the start view, 2 for the end view. The
     * start and end click handlers switch it.
     */
    public int pickerTarget = 1;  //1：开始，2：结束
    public String defaultDate = "";
    public Date selectedDate = null;
    public TextView startTimeView, endTimeView;
    public TimePickerPanel timePicker;
    public String startDate = "";
    public String endDate = "";

    public final void showTimePicker() {
        Calendar instance = Calendar.getInstance();
        // Calendar months are zero-based, so set(1990, 1, 1) gives 1 February 1990, the earliest
        // date the picker offers; the latest is calendar.
        instance.set(1990, 1, 1);
        // The builder chain starts at today's date, inflates dialog_time_select through the layout
        // listener, enables only the first three of the six type flags with empty labels, limits
        // the range to the dates above and shows the dialog at once.
        timePicker = new DatePickerBuilder(activity, null)
                .setDate(calendar)
                .setLayout(R.layout.dialog_time_select, new TimeLayoutListener() {
                    @Override
                    public void onLayout(View v) {
                        final View startLine = v.findViewById(R.id.start_time_line);
                        final View endLine = v.findViewById(R.id.end_time_line);
                        final View lhistoryTop1 = v.findViewById(R.id.ll_history_top_1);
                        final View lhistoryTop2 = v.findViewById(R.id.ll_history_top_2);
                        lhistoryTop1.setVisibility(View.VISIBLE);
                        lhistoryTop2.setVisibility(View.GONE);

                        final TextView selectView = v.findViewById(R.id.time_sure);
                        TextView cancelView = v.findViewById(R.id.time_cancel);
                        selectView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // correctDates adjusts the texts first, so setDateRange receives
                                // the corrected start and end strings.
                                correctDates();
                                setDateRange(startTimeView.getText().toString(), endTimeView.getText().toString());
                                timePicker.show();
                            }
                        });
                        cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePicker.show();
                            }
                        });
                        startTimeView = v.findViewById(R.id.start_time);
                        startTimeView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerTarget = 1;
                                startTimeView.setTextColor(getResources().getColor(R.color.color_k));
                                startLine.setBackgroundColor(getResources().getColor(R.color.color_k));
                                endTimeView.setTextColor(getResources().getColor(R.color.color_c));
                                startLine.setBackgroundColor(getResources().getColor(R.color.color_k));
                                endLine.setBackgroundColor(getResources().getColor(R.color.color_c));
                            }
                        });
                        endTimeView = v.findViewById(R.id.end_time);
                        endTimeView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickerTarget = 2;
                                endTimeView.setTextColor(getResources().getColor(R.color.color_k));
                                endLine.setBackgroundColor(getResources().getColor(R.color.color_k));
                                startTimeView.setTextColor(getResources().getColor(R.color.color_c));
                                startLine.setBackgroundColor(getResources().getColor(R.color.color_k));
                                startLine.setBackgroundColor(getResources().getColor(R.color.color_c));
                            }
                        });
                        // The dialog opens with the start at DateUtil.dateOf(2) and the end at
                        // defaultDate; these texts carry no tag until a date is picked.
                        startTimeView.setText("" + DateUtil.dateOf(2));
                        endTimeView.setText("" + defaultDate);
                    }
                })
                .setCyclic(true)
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabels("", "", "", "", "", "")
                .setRange(instance, calendar)
                .setCyclic(false)
                .setTitleVisible(true)
                .setOnSelectListener(new DateSelectListener() {
                    @Override
                    public void onDateSelected(Date date) {
                        // The picked Date is stored both as the view tag, which correctDates
                        // compares, and as formatted text, which setDateRange later reads.
                        selectedDate = date;
                        if (pickerTarget == 1) {
                            startTimeView.setTag(date);
                            startTimeView.setText(DateUtil.format(date));
                        } else {
                            endTimeView.setTag(date);
                            endTimeView.setText(DateUtil.format(date));
                        }
                    }
                })
                .show();
    }

    /**
     * 纠正日期范围
     */
    public final void correctDates() {
        // When the start tag holds a date before now, a toast is shown, the start text becomes
        // today and the end text becomes the calendar date.
        if (startTimeView.getTag() != null &&
                DateUtil.now().after((Date) startTimeView.getTag())) {
            Toaster.show(activity, ResUtils.get(R.string.show_90_day_date));
            startTimeView.setText(DateUtil.format(DateUtil.now()));
            endTimeView.setText(DateUtil.format(calendar.getTime()));
        }
        // Separately, if both tags are set and the start is after the end, only the end text is
        // reset to the calendar date. The tags themselves stay unchanged.
        if (startTimeView.getTag() != null && endTimeView.getTag() != null &&
                ((Date) startTimeView.getTag()).after((Date) endTimeView.getTag())) {
            endTimeView.setText(DateUtil.format(calendar.getTime()));
        }
    }

    @Override
    public void onLoadMore() {
        // Switches to append mode first. currentPage already points past the last full page, so
        // nothing is incremented here.
        loadType = 2;
        if (!NetworkUtil.isNetworkAvailable()) {
            showLoadError("");
            return;
        }
        try {
            // With an empty adapter the index is -1. Any exception from this lookup is printed and
            // no page is requested, and a null last item also skips the request.
            int lastIndex = adapter.getItemCount() - 1;
            Object lastItem = adapter.getItem(lastIndex);
            if (lastItem != null) {
                loadPage(currentPage);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissTimePicker() {
        if (timePicker != null) {
            timePicker.dismiss();
        }
    }

    /**
     * 加载某一页数据
     *
     * @param page 页码
     */
    public final void loadPage(int page) {
        // The loader is created on the first page request and reused afterwards.
        if (loader == null) {
            loader = new DepoLoader(getActivity());
        }
        // Empty dates fall back to the host activity's texts. If the host is another type the cast
        // fails, the exception is swallowed and the date stays empty.
        if (startDate.isEmpty()) {
            try {
                startDate = ((DepositWithdrawRecordActivity) activity).getStartDateText();
            } catch (Exception e) {
            }
        }
        if (endDate.isEmpty()) {
            try {
                endDate = ((DepositWithdrawRecordActivity) activity).getEndDateText();
            } catch (Exception e) {
            }
        }
        loader.load(activity, page, startDate, endDate, new RequestCallback() {
            @Override
            public void onSuccess(Object result) {
                // Only a result whose string form passes JsonUtils.isValid is parsed into a
                // RecordList and rendered; anything else is handled like a network error.
                if (JsonUtils.isValid(result.toString())) {
                    RecordList depoPage = new RecordList();
                    JsonUtils.parse(depoPage, result);
                    renderPage(depoPage);
                } else {
                    showLoadError("");
                }
            }

            @Override
            public void onError(String errCode, String msg) {
                showLoadError(msg);
            }
        });
    }

    public final void renderPage(RecordList page) {

        // Results are appended only when the list already has items and this is a load-more; a
        // refresh, or a load-more into an empty list, replaces the contents.
        if (adapter.getItemCount() > 0 && loadType != 1) {
            adapter.addPage(page);
            listView.loadMoreComplete();
        } else {
            adapter.setPage(page);
            listView.refreshComplete();
            // After replacing, an empty result shows only the empty view and a non-empty one shows
            // only the list; the loading animation is hidden either way.
            if (adapter.getItemCount() < 1) {
                emptyTitleLayout.setVisibility(View.VISIBLE);
                netErrorLayout.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
            } else {
                emptyTitleLayout.setVisibility(View.GONE);
                animView.setVisibility(View.GONE);
                netErrorLayout.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
            }
        }

        // A page with fewer than 10 items ends paging, and a full page advances currentPage. For
        // example, a refresh returning 10 items moves currentPage from 1 to 2; a following
        // load-more returning 4 items marks no more and leaves it at 2.
        if (page.getPageSize() < 10) {
            listView.setNoMore(true);
        } else {
            listView.setNoMore(false);
            currentPage += 1;
        }
    }

}
