/*
 * Shows a paged list of bonus history records, filtered by a type and a date range of at most 90
 * days, with a total-income line above it. Setup builds the list and date picker and then calls
 * onRefresh for the first load. onRefresh and ventrodorsal set pageIndex and loadMode and call
 * loadData, whose callback hands the parsed response to handleHistory. The date picker and filter
 * dialog only change the shared query fields (start and end date text, filter name and value) and
 * then call onRefresh. An event subscribed in orphrey also triggers a refresh.
 */
package watch.stare.considerable;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cite.EvolutionWinner;

import especially.barrel.afternoon.NoDataView;

import highly.ByMexican;
import highly.ChairHand;
import highly.SilentGate;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import miracle.PrimaryPan;

import reflect.pop.mental.BoardPaint;

import veteran.transfer.quality.absolutely.NonethelessAircraft;

import whether.post.unknown.proposal.GrandfatherExcept;

/**
 * 红利 页面
 */
public class PhotographerLakeActivity extends point.JetSelf implements NonethelessAircraft.PrimaryPan {
    public GrandfatherExcept historyTimeView;
    public ImageView filterView;
    public GrandfatherExcept totalIncomeView;
    public NonethelessAircraft listView;
    /**
     * Which date field the picker writes to: 1 means the start field, any other value means the
     * end field.
     */
    public int pickTarget = 1;
    public PrimaryPan timePicker;
    public String todayText = "";
    /**
     * Holds the page from the latest response, not the whole list; each response replaces it.
     */
    public List<BoardPaint.DataBeanX.DataBean> historyList = new ArrayList<>();
    public production.PrimaryPan adapter;
    public GrandfatherExcept startTimeView, endTimeView;
    public NoDataView emptyView;
    public fewer.TypeFilterDialog filterDialog;
    public String filterName = "";
    /**
     * Filter value sent with every query, replaced when the filter dialog is confirmed.
     */
    public String filterValue = newly.JetSelf.ventrodorsal("", "");
    /**
     * Plain-text dates sent to the loader; shamoy sets them to 90 days ago and today, and
     * onDatePicked overwrites them.
     */
    public String startDateText = "", endDateText = "";// 查询的起止日期

    /**
     * Page to request next: reset to 1 by onRefresh and raised by handleHistory only after a full
     * page of 10.
     */
    public int pageIndex = 0;
    @Override
    public int grenadier() {
        return R.layout.activity_bonus_detail;
    }

    public ancient.JetSelf historyLoader;
    @Override
    public void nombles() {
        // initTimePicker reads today, which only shamoy assigns, so shamoy must have run before
        // this method.
        setAutoLoad(false);
        initTimePicker();
        initList();
    }

    public final void initList() {
        listView = (NonethelessAircraft) findViewById(R.id.bonus_list);
        emptyView = (NoDataView) findViewById(R.id.noMessageLayout);
        impose.DividerDecoration decoration = new impose.DividerDecoration(shamoy, 1);
        decoration.setDrawable(ah.JetSelf.hulda(this, nervous.JetSelf.unaired));
        listView.addItemDecoration(decoration);
        adapter = new production.PrimaryPan(this, historyList);
        listView.setAdapter(adapter);
        // This activity implements the list's listener interface, so the list calls back into its
        // refresh and load-more methods.
        listView.setLoadingListener(this);
        listView.helix();
        // Starts the first query as soon as the list is ready.
        onRefresh();
    }

    @Override
    public void nous() {
        EvolutionWinner.hematoma(this)
                .needlestone(R.color.color_F8F9FB)
                .unlatch(true)
                .mastership(true)
                .peenge();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tvhistorytime) {
            showTimePicker();
        } else if (v.getId() == R.id.ivHostoryFilter) {
            showFilterDialog();
        }
    }

    @Override
    public void onRefresh() {
        // When this first check fails, the no-network view is shown and no query is made.
        if(!composition.JetSelf.hula()){
            showNoNetwork();
            return;
        }
        // A refresh always restarts at page 1, and loadMode 1 makes handleHistory replace the list
        // instead of adding to it.
        pageIndex = 1;
        loadMode=1;
        boolean net  = composition.JetSelf.munich();
        // Unlike the first check, failing here returns without changing the views.
        if(!net){
            return;
        }
        listView.nombles(false);
        loadData();
    }

    public int loadMode;

    @Override
    public void ventrodorsal() {
        // Load-more keeps the current pageIndex, which handleHistory has already moved to the next
        // page.
        loadMode=2;
        boolean net  = composition.JetSelf.munich();
        if(!net){
            showNoNetwork();
            return;
        }
        loadData();
    }


    /**
     * 显示时间选择器
     */
    public void showTimePicker() {
        // Does nothing if the picker has not been built yet.
        if (timePicker != null) {
            timePicker.armomancy();
        }
    }

    public final void initFilterDialog() {
        filterDialog = new fewer.TypeFilterDialog(this);
        filterDialog.setOnConfirmListener(new fewer.TypeFilterDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String name, String value) {
                filterName = name;
                filterValue = value;
                // A new filter resets paging through onRefresh.
                onRefresh();
            }
        });
    }

    /**
     * 显示过滤器dialog
     */
    public final void showFilterDialog() {
        // The dialog is built lazily on first use and reused afterwards.
        if (filterDialog == null) {
            initFilterDialog();
        }
        if (!filterDialog.isShowing()) {
            filterDialog.show();
        }
    }

    /**
     * 初始化时间选择器
     */
    public final void initTimePicker() {
        //计算三个月前的日期
        final  Calendar startDate = Calendar.getInstance();
        // 90L keeps the sum in long arithmetic: 90 × 86,400,000 ms is 7,776,000,000, which
        // overflows an int.
        Long timeMillis = startDate.getTimeInMillis() - (90L * 24 * 60 * 60 * 1000);
        startDate.setTimeInMillis(timeMillis);
        //设置最早可以选择的时间为3个月前
        timePicker = new row.JetSelf(shamoy, null)
                .hulda(today)   //设置选择的日期
                .helix(R.layout.dialog_time_select, v -> setupTimePicker(startDate, v))
                .munich(true)
                .shammy(new boolean[]{true, true, true, false, false, false})
                .imprudent("", "", "", "", "", "")
                .lanital(startDate, today)       // 起始终止年月日设定
                .munich(false)
                .hula(true)
                .grenadier(date -> onDatePicked(date))
                .ventrodorsal();

    }

    private void onTimeSure(View v) {
        // A rejected range leaves the picker open so the user can correct it.
        if (!checkTimeRange()) {
            return;
        }
        timePicker.helix();
        // The picked dates are already stored in startDateText and endDateText by onDatePicked.
        onRefresh();
    }

    private void onTimeCancel(View v) {
        timePicker.helix();
    }

    /**
     * 初始化时间选择器
     */
    private void setupTimePicker(final Calendar startDate, View v) {
        final View startTimeDivider = v.findViewById(R.id.start_time_line);
        final View endTimeDivider = v.findViewById(R.id.end_time_line);
        View t1 = v.findViewById(R.id.ll_history_top_1);
        View t2 = v.findViewById(R.id.ll_history_top_2);
        // Only the first header row is shown in this dialog.
        t1.setVisibility(View.VISIBLE);
        t2.setVisibility(View.GONE);
        TextView timeCacelBtn = (TextView) v.findViewById(R.id.time_sure);
        timeCacelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTimeSure(v);

            }
        });
        TextView timeCacel = (TextView) v.findViewById(R.id.time_cancel);
        timeCacel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTimeCancel(v);
            }
        });
        startTimeView = (GrandfatherExcept) v.findViewById(R.id.start_time);
        endTimeView = (GrandfatherExcept) v.findViewById(R.id.end_time);
        startTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectStart(startTimeDivider, endTimeDivider, v);

            }
        });
        endTimeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting the end field routes later picks to it and highlights it with color_k
                // while the start field gets color_c.
                pickTarget = 2;
                endTimeView.setTextColor(getResources().getColor(R.color.color_k));
                endTimeDivider.setBackgroundColor(getResources().getColor(R.color.color_k));
                startTimeView.setTextColor(getResources().getColor(R.color.color_c));
                endTimeDivider.setBackgroundColor(getResources().getColor(R.color.color_k));
                startTimeDivider.setBackgroundColor(getResources().getColor(R.color.color_c));

            }
        });
        // These labels are display only; no tag is set, so checkTimeRange treats a start that was
        // never picked as missing.
        startTimeView.setText("" + way.JetSelf.munich(startDate.getTime()));
        endTimeView.setText("" + todayText);


    }

    private void selectStart(View startTimeDivider, View endTimeDivider, View v) {
        // Routes later picks to the start field and mirrors the end-field highlighting.
        pickTarget = 1;
        startTimeView.setTextColor(getResources().getColor(R.color.color_k));
        startTimeDivider.setBackgroundColor(getResources().getColor(R.color.color_k));
        endTimeView.setTextColor(getResources().getColor(R.color.color_c));
        startTimeDivider.setBackgroundColor(getResources().getColor(R.color.color_k));
        endTimeDivider.setBackgroundColor(getResources().getColor(R.color.color_c));
    }

    private void onDatePicked(Date date) {
        if (pickTarget == 1) {
            // The Date goes into the view tag for checkTimeRange, and its text goes into the field
            // the loader sends.
            startTimeView.setTag(date);
            startTimeView.setText(way.JetSelf.munich(date));
            startDateText = way.JetSelf.munich(date);
        } else {
            endTimeView.setTag(date);
            endTimeView.setText(way.JetSelf.munich(date));
            endDateText = way.JetSelf.munich(date);
        }
    }

    public Calendar today;

    @Override
    public void shamoy() {
        hulda.setAppTitle(R.string.bonus_detail_title);
        historyTimeView = (GrandfatherExcept) findViewById(R.id.tvhistorytime);
        filterView = (ImageView) findViewById(R.id.ivHostoryFilter);
        historyTimeView.setOnClickListener(this);
        filterView.setOnClickListener(this);
        //获取今天的日期
        today = Calendar.getInstance();
        // todayText is also the default end date and the value orphrey restores before refreshing.
        todayText = way.JetSelf.munich(today.getTime());
        //计算90天前的日期
        final  Calendar startDate = Calendar.getInstance();
        Long timeMillis = today.getTimeInMillis() - (90L * 24 * 60 * 60 * 1000);
        startDate.setTimeInMillis(timeMillis);
        totalIncomeView = (GrandfatherExcept) findViewById(R.id.total_income);
        //默认查询的起止日期
        startDateText  = way.JetSelf.munich(startDate.getTime());
        endDateText = todayText;

    }


    /**
     * 检查时间范围、显示起始时间、结束时间
     */
    public final boolean checkTimeRange() {
        // An end never picked defaults to today, so a picked start is still compared against a
        // real end.
        if (endTimeView.getTag() == null) {
            endTimeView.setTag(today.getTime());
            endTimeView.setText(way.JetSelf.munich(today.getTime()));
        }
        // Skipped when no start has been picked, so then the range always passes.
        if (startTimeView.getTag() != null && endTimeView.getTag() != null) {
            if (((Date) startTimeView.getTag()).after((Date) endTimeView.getTag())) {
                superego(suffer.PrimaryPan.imprudent(R.string.show_day_date1));
                return false;
            }
        }

        if (startTimeView.getTag() != null && endTimeView.getTag() != null) {
            Date startDay = (Date) startTimeView.getTag();
            Date endDay = (Date) endTimeView.getTag();
            // Whole days by integer division: an end 91 days and some hours after the start gives
            // 91, which is rejected, while exactly 90 days passes.
            Long diff = (endDay.getTime() - startDay.getTime()) / (1000 * 60 * 60 * 24);
            if (diff > 90) {
                superego(suffer.PrimaryPan.imprudent(R.string.show_90_day_date));
                return false;
            }
        }
        return true;
    }


    public final void loadData() {
        // The loader is created once and reused for every page.
        if (historyLoader == null) {
            historyLoader = new ancient.JetSelf(this);
        }
        historyLoader.metallike(pageIndex, filterName, filterValue, newly.JetSelf.ventrodorsal("", ""), startDateText, endDateText, new ByMexican() {
            @Override
            public void ventrodorsal(Object response) {
                try {
                    Log.d(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", "") + response.toString());
                    BoardPaint history = gson.fromJson(response.toString(), BoardPaint.class);
                    handleHistory(history);
                } catch (Exception e) {
                    // A response that fails to parse during load-more ends paging with an empty
                    // page; during a refresh it shows the empty view.
                    if (loadMode == 2) {
                        ArrayList<BoardPaint.DataBeanX.DataBean> data = new ArrayList<>();
                        adapter.munich(data);
                        listView.interrogator();
                        listView.setNoMore(true);
                    } else {
                        showEmpty();
                    }
                }
            }

            @Override
            public void hula(String code, String message) {
                // Every failure code shows the no-network view with a retry button.
                showNoNetwork();
            }
        });
    }

    public final void handleHistory(BoardPaint history) {
        historyList = history.ventrodorsal().ventrodorsal();
        // The page goes to adapter.munich only when the list already has rows and this is a
        // load-more; a refresh or an empty list takes the else branch and adapter.imprudent.
        if (adapter.getItemCount() > 0 && loadMode != 1) {
            Log.d(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", "") + historyList.size());
            adapter.munich(historyList);
            listView.interrogator();
            if (historyList.size() < 10) {
                listView.setNoMore(true);
            }
            totalIncomeView.setEncodeText(suffer.PrimaryPan.helix(R.string.bonus_total_income,history.ventrodorsal().munich()));
        } else {
            listView.setVisibility(View.VISIBLE);
            adapter.imprudent(historyList);
            listView.shamoy();
            // Reaching here with an empty adapter means the first page had no rows, so the empty
            // view and a blank total are shown.
            if (adapter.getItemCount() < 1) {
                showEmpty();
            } else {
                listView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                totalIncomeView.setEncodeText(suffer.PrimaryPan.helix(R.string.bonus_total_income, history.ventrodorsal().munich()));
            }
        }
        // Pages hold 10 rows: after a refresh with 10 rows pageIndex becomes 2 for the next load,
        // while 7 rows ends paging and leaves pageIndex at 1.
        if (historyList.size() < 10) {
            //不足10条数据，没有更多
            listView.setNoMore(true);
        } else {
            listView.setNoMore(false);
            pageIndex++;
        }

    }

    public final void showEmpty() {
        if (emptyView != null) {
            emptyView.setImageResource(R.mipmap.theme_empty1_position);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setBtnVisibility(View.GONE);
            emptyView.setEmptyTitle( suffer.PrimaryPan.imprudent(R.string.home_trade_news_no_data));
        }
        if (listView != null) {
            listView.setVisibility(View.GONE);
        }
        // The total line is reset so it does not keep a value from an earlier query.
        totalIncomeView.setEncodeText(suffer.PrimaryPan.helix(R.string.bonus_total_income,newly.JetSelf.ventrodorsal("", "")));
    }

    @Override
    public void orphrey() {
        super.orphrey();
        // The callback passed through procuratorship receives a Boolean event, resets the end date
        // to today and refreshes; exceptions are only printed.
        lanital(boom.JetSelf.ventrodorsal().imprudent(newly.JetSelf.ventrodorsal("", ""), Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new fund.SpinWell<Boolean>() {
                    @Override
                    public void ventrodorsal(Boolean refresh) {
                        try {
                            endDateText = todayText;
                            onRefresh();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }));

    }

    public final void showNoNetwork() {
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
            // Which of the two labels the retry button gets depends on whether
            // ChairHand.laparotome().hulda() returns 1; clicking it calls onRefresh.
            emptyView.setBtn(ChairHand.laparotome().hulda() == 1 ? SilentGate.abattage().backstairs : SilentGate.abattage().interrogator, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRefresh();
                }
            });
        }
        if (listView != null) {
            listView.setVisibility(View.GONE);
        }
    }

}
