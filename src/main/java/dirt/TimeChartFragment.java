/*
 * Shows a time chart for one code id. initView binds the chart, and initData then builds a
 * DefaultChartRenderer on it, loads the day record for codeId, and draws cached TimeDataCache
 * points or asks ChartLoader for them. Callbacks added in registerEvents append response data to
 * the shared cache, route error codes, and redraw through refreshDataIfMatches or applySlot.
 * isLoading and the activity's loading state are set together in loadChart and released on each
 * response path, which keeps one request pending at a time.
 */
package dirt;


import android.os.Bundle;

import bite.TimeDataCache;


import composition.NetworkUtils;

import container.AppState;

import department.Range;

import elementary.car.judgment.discussion.ChartView;

import fall.RightYAxisStyle;

import father.JetSelf;

import fund.EventCallback;

import grain.critic.imagination.bite.MethodDaily;
import grain.fourth.cognitive.figure.KLineHeader;

import highly.AppPrefs;

import highway.DayRecordManager;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import likely.ChartCache;

import minute.YAxisStyle;

import monitor.BaseFragment;

import newly.StringCrypt;

import occupation.ChartRenderer;

import safety.XAxisStyle;

import soil.LimitLine;

import stroke.DefaultChartRenderer;

import sustain.ChartLoader;

import wound.ThemeSettings;

//绘制分时图图表
public class TimeChartFragment extends BaseFragment {

    public static String tag = TimeChartFragment.class.getSimpleName();
    public static String fullTag = StringCrypt.decode("", "") + tag + StringCrypt.decode("", "");
    public ChartView chart;
    /**
     * Created in initData and null before it, which is why several methods check it.
     */
    public ChartRenderer renderer;
    /**
     * Day record for codeId from DayRecordManager; it is null when no record exists.
     */
    public JetSelf slot;
    public int codeId;
    public int dayIndex;
    /**
     * Set by loadChart before a request and cleared by the response paths; while true, no new
     * request is sent and applySlot is ignored.
     */
    public boolean isLoading = false;
    public int mode = 0;
    public boolean resumedFlag = false;
    /**
     * When true, becoming visible again does not reload; it is cleared on view creation and on
     * every response.
     */
    public boolean skipNextLoad = false;

    @Override
    public void initView() {
        chart = (ChartView) rootView.findViewById(R.id.time_chart);
        skipNextLoad = false;
    }

    public void setLoading(boolean loading) {
        if(getActivity() != null) {
            ((point.BaseActivity) getActivity()).setLoadingState(loading);
        }
    }
    
    /**
     * 更新codeId和dayIndex
     */
    public void updateCodeAndDay(int codeId, int dayIndex) {
        this.codeId = codeId;
        this.dayIndex = dayIndex;
        // The cache is cleared before the chart check, so points for the previous code are dropped
        // even when the view does not exist yet; initData later reads the new codeId.
        TimeDataCache.getInstance().clear();
        if (chart == null) {
            return;
        }
        slot = DayRecordManager.getInstance().getDayRecord(codeId);
        if (slot != null) {
            renderer.setRange(new Range(0, slot.getInt(StringCrypt.decode("", ""))));
            mode = slot.getInt(StringCrypt.decode("", ""));
            renderer.setSlotValues(slot.getValue(StringCrypt.decode("", "")), slot.getValue(StringCrypt.decode("", "")), slot.getValue(StringCrypt.decode("", "")), slot.getValue(StringCrypt.decode("", "")));
        }
        // While hidden, the renderer gets the new record but nothing loads; onHiddenChanged(false)
        // starts the load instead.
        if (isHidden()) {
            return;
        }
        loadChart();
    }

    public void applySlot(JetSelf slot, MethodDaily nSnapHeadInfo) {
        // Skipped while a load is pending, before the renderer reports ready, or without a record,
        // so pushed updates do not interleave with a full reload.
        if (isLoading || (renderer != null && !renderer.isReady()) || slot == null) {
            return;
        }
        this.slot = slot;
        if (renderer != null) {
            ChartCache.getInstance().update(nSnapHeadInfo);
            renderer.setSlotValues(this.slot.getValue(StringCrypt.decode("", "")), this.slot.getValue(StringCrypt.decode("", "")), this.slot.getValue(StringCrypt.decode("", "")), this.slot.getValue(StringCrypt.decode("", "")));
            renderer.setItems(TimeDataCache.getInstance().timeList);
            renderer.invalidate();
        }
    }

    public void setRangeMode(int mode) {
        // Passing the current mode does nothing. A change resets the range to 0..mode, tells the
        // renderer the mode and drops any highlight.
        if (mode != this.mode && renderer != null) {
            renderer.setRange(new Range(0, mode));
            this.mode = mode;
            renderer.setMode(mode);
            clearHighlight();
        }
    }

    @Override
    public void initData() {
        // Relies on initView having bound chart. The order is renderer, then record, then data,
        // then theme.
        renderer = new DefaultChartRenderer(chart, getActivity());
        renderer.setItems(TimeDataCache.getInstance().timeList);
        slot = DayRecordManager.getInstance().getDayRecord(codeId);
        if (slot != null) {
            renderer.setRange(new Range(0, slot.getInt(StringCrypt.decode("", ""))));
            mode = slot.getInt(StringCrypt.decode("", ""));
            renderer.setSlotValues(slot.getValue(StringCrypt.decode("", "")), slot.getValue(StringCrypt.decode("", "")), slot.getValue(StringCrypt.decode("", "")), slot.getValue(StringCrypt.decode("", "")));
        }
        // Cached data is drawn at once. Passing the fragment's own codeId makes
        // refreshDataIfMatches match, and it also releases the loading flags.
        if (TimeDataCache.getInstance().hasData()) {
            showData(TimeDataCache.getInstance().startTime);
            refreshDataIfMatches(codeId);
        } else {
            loadChart();
        }
        applyTheme(ThemeSettings.nightMode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chart_time;
    }

    @Override
    public void registerEvents() {
        // The data list is appended to the cache before the error code is checked. A code of 1063,
        // or 1064 with an nShNum of 0, goes to handleError, which also clears the chart; other
        // non-zero codes go to checkError.
        addSubscription(boom.JetSelf.ventrodorsal().hulda(StringCrypt.decode("", ""), Bundle.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Bundle>() {
            @Override
            public void onNext(Bundle bundle) throws Exception {
                if (bundle == null) {
                    return;
                }
                skipNextLoad = false;
                ArrayList dataList = (ArrayList) bundle.getSerializable(StringCrypt.decode("", ""));
                if (dataList != null && dataList.size() > 0) {
                    TimeDataCache.getInstance().addData(dataList);
                }
                //处理应答数据
                KLineHeader responseData = (KLineHeader) bundle.getSerializable(StringCrypt.decode("", ""));
                // 如果返回失败
                if (bundle.getInt(StringCrypt.decode("", "")) != 0) {
                    if (responseData != null && responseData.nShNum == 0 && bundle.getInt(StringCrypt.decode("", "")) == 1064) {
                        handleError(bundle.getInt(StringCrypt.decode("", "")));
                    } else if (bundle.getInt(StringCrypt.decode("", "")) == 1063) {
                        handleError(bundle.getInt(StringCrypt.decode("", "")));
                    } else {
                        checkError(bundle.getInt(StringCrypt.decode("", "")));
                    }
                } else {
                    // A success for a code other than the current one only releases the loading
                    // flags, so a new request can go out.
                    if (responseData != null && responseData.uiCodeID == codeId) {
                        TimeDataCache.getInstance().startTime = responseData.uiStartTime;
                        showData(TimeDataCache.getInstance().startTime);
                        refreshDataIfMatches(bundle.getInt(StringCrypt.decode("", "")));
                    } else {
                        isLoading = false;
                        setLoading(false);
                    }
                }
            }
        }));
        addSubscription(boom.JetSelf.ventrodorsal().hulda(StringCrypt.decode("", ""), Bundle.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Bundle>() {
            @Override
            public void onNext(Bundle bundle) throws Exception {
                // Updates for other codes are dropped. A matching record is applied only while the
                // fragment is resumed, or resumedFlag is set, and it is visible.
                if (bundle == null || bundle.getInt(StringCrypt.decode("", "")) != TimeChartFragment.this.codeId) {
                    return;
                }

                JetSelf snapHeadInfo = DayRecordManager.getInstance().getDayRecord(bundle.getInt(StringCrypt.decode("", "")));
                MethodDaily nSnapHeadInfo = (MethodDaily) bundle.getSerializable(StringCrypt.decode("", ""));
                if (snapHeadInfo != null && (TimeChartFragment.this.resumedFlag || TimeChartFragment.this.isResumed()) && TimeChartFragment.this.isVisible()) {
                    TimeChartFragment.this.applySlot(snapHeadInfo, nSnapHeadInfo);
                }

            }
        }));
        addSubscription(boom.JetSelf.ventrodorsal().hulda(StringCrypt.decode("", ""), Bundle.class).biform(administrator.JetSelf.ventrodorsal()).procuratorship(new EventCallback<Bundle>() {
            @Override
            public void onNext(Bundle bundle) throws Exception {
            }
        }));
    }

    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);
        // Read right after super.setArguments, so codeId and dayIndex are set before initData
        // runs; missing keys give 0 and 14.
        codeId = getArguments().getInt(StringCrypt.decode("", ""), 0);
        dayIndex = getArguments().getInt(StringCrypt.decode("", ""), 14);
    }

    public void checkError(int responseError) {
        // Releases isLoading so loadChart can send again.
        isLoading = false;
        AppPrefs.getInstance().getPreferences().optString(StringCrypt.decode("", ""));
        StringCrypt.decode("", "").equals("" + responseError);
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        // Any highlight is cleared on both hide and show; only showing reloads.
        clearHighlight();
        if (!isHidden) {
            if (skipNextLoad) {
                return;
            }
            loadChart();
        }
    }

    public void loadChart() {
        if (isHidden()) {
            return;
        }
        // When offline or while unlockRequested is set, nothing is sent and the flags stay as they
        // are.
        if (NetworkUtils.isConnected() && !AppState.getInstance().unlockRequested) {
            if (isLoading) {
                return;
            }
            setLoading(true);
            isLoading = true;
            ChartLoader.getInstance().load(dayIndex, codeId, TimeDataCache.getInstance().queryTime, -1, 0);
        }
    }


    /**
     * Needs chart from initView. Night mode uses the night line color for the border, grid, axis,
     * zero and limit lines. Day mode uses color_line for the lines but keeps the night text color
     * for the border and x labels. It also sets the zero line color to 0, a fully transparent ARGB
     * value. postInvalidate may be called off the UI thread.
     */
    public void applyTheme(boolean isNight) {
        /*這裏應該對當前的x軸設置黑屏白屏顯示效果*/
        XAxisStyle xAxis = chart.getXAxis();
        /*這裏應該對Y1軸設置黑屏白屏顯示效果*/
        YAxisStyle YAxisStyle = chart.getAxisLeft();
        /*這裏應該對Y2軸設置黑屏白屏顯示效果*/
        RightYAxisStyle YAxisStyle2 = chart.getAxisRight();
        if (isNight) {
            chart.setBorderColor(getResources().getColor(R.color.color_night_line));
            if (xAxis != null) {
                xAxis.setTextColor(getResources().getColor(R.color.color_night_text));
                xAxis.setLineColor(getResources().getColor(R.color.color_night_line));
                xAxis.setGridColor(getResources().getColor(R.color.color_night_line));
            }
            if (YAxisStyle != null) {
                YAxisStyle.setLineColor(getResources().getColor(R.color.color_night_line));
            }
            if (YAxisStyle2 != null) {
                YAxisStyle2.setLineColor(getResources().getColor(R.color.color_night_line));
                YAxisStyle2.setZeroLineColor(getResources().getColor(R.color.color_night_line));
                List<LimitLine> limitLines = YAxisStyle2.getLimitLines();
                if (limitLines != null) {
                    for (LimitLine limit : limitLines) {
                        limit.setColor(getResources().getColor(R.color.color_night_line));
                    }
                }
            }
            this.chart.postInvalidate();
        } else {
            chart.setBorderColor(getResources().getColor(R.color.color_night_text));
            if (xAxis != null) {
                xAxis.setTextColor(getResources().getColor(R.color.color_night_text));
                xAxis.setLineColor(getResources().getColor(R.color.color_line));
                xAxis.setGridColor(getResources().getColor(R.color.color_line));
            }
            if (YAxisStyle != null) {
                YAxisStyle.setLineColor(getResources().getColor(R.color.color_line));
            }
            if (YAxisStyle2 != null) {
                YAxisStyle2.setLineColor(getResources().getColor(R.color.color_line));
                YAxisStyle2.setZeroLineColor(0);
                List<LimitLine> limitLines2 = YAxisStyle2.getLimitLines();
                if (limitLines2 != null) {
                    for (LimitLine limitLine : limitLines2) {
                        limitLine.setColor(getResources().getColor(R.color.color_line));
                    }
                }
            }
            this.chart.postInvalidate();
        }
    }

    public void showData(int time) {
        // When the record's value is positive, the time moves back by 86400 and forward by that
        // value times 60. For example, time 200000 and value 30 give 200000 - 86400 + 1800 =
        // 115400. Requires slot to be non-null.
        int adjustedTime = slot.getInt(StringCrypt.decode("", "")) > 0
                ? time - 86400 + slot.getInt(StringCrypt.decode("", "")) * 60
                : time;
        renderer.setCurrentTime(adjustedTime);
    }

    public void handleError(int errorCode) {
        // Empties the drawn chart first, then releases both loading flags and routes the code
        // through checkError.
        chart.clear();
        isLoading = false;
        setLoading(false);
        checkError(errorCode);
    }

    public void refreshDataIfMatches(int codeId) {
        // The loading flags are released even when nothing is redrawn; a redraw needs a renderer,
        // a matching code and a non-empty cache.
        isLoading = false;
        setLoading(false);
        if (renderer != null && codeId == this.codeId && TimeDataCache.getInstance().timeList.size() > 0) {
            renderer.setSlotValues(slot.getValue(StringCrypt.decode("", "")), slot.getValue(StringCrypt.decode("", "")), slot.getValue(StringCrypt.decode("", "")), slot.getValue(StringCrypt.decode("", "")));
            renderer.setCodeId(this.codeId);
            renderer.setItems(TimeDataCache.getInstance().timeList);
            renderer.invalidate();
        }
    }

    public final void clearHighlight() {
        // Passing null removes the current highlight; chart must already be bound by initView.
        this.chart.setHighlight(null);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
