/*
 * Shows an intraday time-line chart for one code id in a fragment, backed by the shared
 * TimeDataCache and a DayRecordManager record. setArguments or update picks the code id and range,
 * initView finds the chart view, and initData wraps it in a TimeChartAdapter, then either draws
 * cached points or calls requestChart. requestChart raises the loading flag and asks ChartLoader
 * for data. The first subscription's Bundle callback then stores the points and lowers the flag
 * through refreshAdapter, handleErrorCode or reportError. While loading is true, requestChart and
 * applyRecord both do nothing, so a load is never started twice and incremental updates wait for
 * it.
 */
package mean;

import android.os.Bundle;


import department.PriceFormat;

import elementary.car.judgment.discussion.TimeLineChart;

import fund.EventCallback;

import grain.critic.imagination.bite.MethodDaily;
import grain.fourth.cognitive.figure.KLineHeader;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.List;

import monitor.BaseFragment;

public class ChartTimeFragment extends BaseFragment {
    public static String TAG = ChartTimeFragment.class.getSimpleName();
    public static String LOG_PREFIX = newly.StringDecoder.decode("", "") + TAG + newly.StringDecoder.decode("", "");
    /**
     * Created in initView; every method that touches the chart assumes initView has already run.
     */
    public TimeLineChart timeChart;
    /**
     * Built in initData around timeChart; until then it is null, and applyRecord, selectIndex and
     * refreshAdapter check for that.
     */
    public occupation.ChartAdapter adapter;
    /**
     * Supplies the axis format, the selected index and the four range values for the adapter;
     * setStartTime and refreshAdapter read it without a null check.
     */
    public father.JetSelf dayRecord;
    public int codeId;
    /**
     * Defaults to 14 in setArguments and is passed as the first argument of every ChartLoader load
     * call.
     */
    public int range;
    /**
     * Set only by requestChart and cleared by every outcome of a load, including a header whose
     * code id does not match.
     */
    public boolean loading = false;
    public int selectedIndex = 0;
    /**
     * Read only in applyRecord, where it lets an update through even when the fragment is not
     * resumed.
     */
    public boolean ready = false;
    /**
     * While true, showing the fragment again in onHiddenChanged does not start a new request;
     * initView and the load callback reset it.
     */
    public boolean pendingShow = false;

    @Override
    public void registerEvents() {
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void accept(Bundle bundle) throws Exception {
                        spiritual.LogUtil.d(newly.StringDecoder.decode("", "") + (bundle == null));
                        if (bundle == null) {
                            return;
                        }
                        pendingShow = false;
                        // Points are added to the cache before the status is checked, so they are
                        // kept even when the status below leads to an error path.
                        ArrayList timeList = (ArrayList) bundle
                                .getSerializable(newly.StringDecoder.decode("", ""));
                        if (timeList != null && timeList.size() > 0) {
                            bite.TimeDataCache.getInstance().addData(timeList);
                        }

                        KLineHeader record = (KLineHeader) bundle.getSerializable(newly.StringDecoder.decode("", ""));
                        // A nonzero value here sends the bundle down the error path; zero means
                        // the load succeeded.
                        if (bundle.getInt(newly.StringDecoder.decode("", "")) != 0) {
                            // Code 1064 clears the chart only when the header's nShNum is zero;
                            // with any other header it falls through to the checks below.
                            if (record != null && record.nShNum == 0 && bundle.getInt(newly.StringDecoder.decode("", "")) == 1064) {
                                handleErrorCode(bundle.getInt(newly.StringDecoder.decode("", "")));

                            } else if (bundle.getInt(newly.StringDecoder.decode("", "")) == 1063) {
                                handleErrorCode(bundle.getInt(newly.StringDecoder.decode("", "")));
                            } else {
                                reportError(bundle.getInt(newly.StringDecoder.decode("", "")));
                            }

                        } else {
                            // A header for a different code id is a stale reply, so loading stops
                            // without redrawing.
                            if (record != null && record.uiCodeID == codeId) {
                                // Keeping the start time in the shared cache lets initData reuse
                                // it later through hasData without another request.
                                bite.TimeDataCache.getInstance().startTime = record.uiStartTime;

                                setStartTime(bite.TimeDataCache.getInstance().startTime);

                                refreshAdapter(bundle.getInt(newly.StringDecoder.decode("", "")));
                            } else {
                                loading = false;
                                showLoading(false);
                            }
                        }
                    }
                }));
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void accept(Bundle bundle) throws Exception {
                        // Bundles for other code ids are ignored, and the update is applied only
                        // while the fragment is visible.
                        if (bundle != null && bundle.getInt(newly.StringDecoder.decode("", "")) == codeId) {
                            father.JetSelf srvDayRecord = highway.DayRecordManager.getInstance().getDayRecord(bundle.getInt(newly.StringDecoder.decode("", "")));
                            MethodDaily record = (MethodDaily) bundle.getSerializable(newly.StringDecoder.decode("", ""));
                            if (srvDayRecord != null && (ready || isResumed()) && isVisible()) {
                                applyRecord(srvDayRecord, record);
                            }
                        }
                    }
                }));
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringDecoder.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void accept(Bundle bundle) throws Exception {
                    }
                }));
    }

    @Override
    public void initView() {
        timeChart = (TimeLineChart) rootView.findViewById(R.id.time_chart);
        pendingShow = false;
    }

    public void update(int codeId, int range) {
        this.codeId = codeId;
        this.range = range;
        // The cache is cleared before the view check, so even a call made before initView drops
        // the old code's points.
        bite.TimeDataCache.getInstance().clear();
        if (timeChart == null) {
            return;
        }
        dayRecord = highway.DayRecordManager.getInstance().getDayRecord(codeId);
        if (dayRecord != null) {
            adapter.setAxisOption(new PriceFormat(0,
                    dayRecord.getInt(newly.StringDecoder.decode("", ""))));
            selectedIndex = dayRecord.getInt(newly.StringDecoder.decode("", ""));
            adapter.setRange(dayRecord.getValue(newly.StringDecoder.decode("", "")),
                    dayRecord.getValue(newly.StringDecoder.decode("", "")),
                    dayRecord.getValue(newly.StringDecoder.decode("", "")),
                    dayRecord.getValue(newly.StringDecoder.decode("", "")));
        }
        // A hidden fragment defers the load; onHiddenChanged requests it when the fragment is
        // shown again.
        if (!isHidden()) {
            requestChart();
        }
    }

    public void showLoading(boolean show) {
        if (getActivity() != null) {
            ((point.BaseActivity) getActivity()).setLoadingState(show);
        }
    }

    /**
     * Applies an incremental day record on top of the loaded points, redrawing from the cached
     * list rather than from the record itself.
     */
    public void applyRecord(father.JetSelf srvDayRecord, MethodDaily record) {
        // Skipped during a full load or while the adapter is not idle, so that a partial update
        // cannot interleave with a redraw.
        if (loading) {
            return;
        }
        if (adapter != null && !adapter.isIdle()) {
            return;
        }
        if (srvDayRecord != null) {
            dayRecord = srvDayRecord;
            if (adapter != null) {
                likely.ChartCache.getInstance().update(record);
                adapter.setRange(dayRecord.getValue(newly.StringDecoder.decode("", "")),
                        dayRecord.getValue(newly.StringDecoder.decode("", "")),
                        dayRecord.getValue(newly.StringDecoder.decode("", "")),
                        dayRecord.getValue(newly.StringDecoder.decode("", "")));
                adapter.setData(bite.TimeDataCache.getInstance().timeList);
                adapter.invalidate();
            }
        }
    }

    /**
     * Does nothing if the index is unchanged or the adapter is missing; otherwise it rebuilds the
     * axis format and clears any highlight drawn with the old one.
     */
    public void selectIndex(int index) {
        if (index != selectedIndex && adapter != null) {
            adapter.setAxisOption(new PriceFormat(0, index));
            selectedIndex = index;
            adapter.setSelectedIndex(selectedIndex);
            clearSelection();
        }
    }

    @Override
    public void initData() {
        // Needs timeChart from initView, which is why this step belongs to initData and not to the
        // constructor.
        adapter = new stroke.TimeChartAdapter(timeChart, getActivity());
        adapter.setData(bite.TimeDataCache.getInstance().timeList);
        dayRecord = highway.DayRecordManager.getInstance().getDayRecord(codeId);
        if (dayRecord != null) {
            adapter.setAxisOption(new PriceFormat(0,
                    dayRecord.getInt(newly.StringDecoder.decode("", ""))));
            selectedIndex = dayRecord.getInt(newly.StringDecoder.decode("", ""));
            adapter.setRange(dayRecord.getValue(newly.StringDecoder.decode("", "")),
                    dayRecord.getValue(newly.StringDecoder.decode("", "")),
                    dayRecord.getValue(newly.StringDecoder.decode("", "")),
                    dayRecord.getValue(newly.StringDecoder.decode("", "")));
        }

        // Cached points, for example after the fragment is rebuilt for the same code, are drawn
        // immediately; only an empty cache triggers a network load.
        if (bite.TimeDataCache.getInstance().hasData()) {
            setStartTime(bite.TimeDataCache.getInstance().startTime);
            refreshAdapter(codeId);
        } else {
            requestChart();
        }
        applyTheme(wound.ThemeSettings.nightMode);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chart_time;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        clearSelection();
        // The highlight is cleared on both hide and show, but a reload starts only when the
        // fragment is being shown.
        if (!hidden && !pendingShow) {
            requestChart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each guard returns before loading is set, so a skipped request leaves no flag behind and can
     * be retried by the next call.
     */
    public void requestChart() {
        if (isHidden()) {
            return;
        }
        if (!composition.NetworkUtil.isAvailable()) {
            return;
        }
        if (container.AppState.getInstance().unlockRequested) {
            return;
        }
        if (loading) { //数据正在获取
            return;
        }
        showLoading(true);
        loading = true;
        // Reads queryTime from the shared cache, so a call made just after update clears the cache
        // queries from whatever value clear left there.
        sustain.ChartLoader.getInstance().load(range, codeId, bite.TimeDataCache.getInstance().queryTime, -1, 0);
    }

    /**
     * Recolours the border, the grid lines, the right axis zero line and any limit lines for the
     * given mode, then posts a redraw because the styles change only paint settings.
     */
    public void applyTheme(boolean isNight) {
        safety.XAxisStyle xAxis = timeChart.getXAxis();
        minute.YAxisStyle yLeftAxis = timeChart.getAxisLeft();
        final fall.RightYAxisStyle yRightAxis = timeChart.getAxisRight();
        if (isNight) {
            timeChart.setBorderColor(getResources().getColor(R.color.color_night_line));
            if (xAxis != null) {
                xAxis.setTextColor(getResources().getColor(R.color.color_night_text));
                xAxis.setGridColor(getResources().getColor(R.color.color_night_line));
                xAxis.setAxisLineColor(getResources().getColor(R.color.color_night_line));
            }
            if (yLeftAxis != null) {
                yLeftAxis.setGridColor(getResources().getColor(R.color.color_night_line));
            }
            if (yRightAxis != null) {
                yRightAxis.setGridColor(getResources().getColor(R.color.color_night_line));
                yRightAxis.setZeroLineColor(getResources().getColor(R.color.color_night_line));
                List<soil.LimitLine> axisList = yRightAxis.getLimitLines();
                if(axisList != null){
                    for(soil.LimitLine ll : axisList){
                        ll.setLineColor(getResources().getColor(R.color.color_night_line));
                    }
                }
            }
            timeChart.postInvalidate();
        } else {
            timeChart.setBorderColor(getResources().getColor(R.color.color_night_text));
            if (xAxis != null) {
                xAxis.setTextColor(getResources().getColor(R.color.color_night_text));
                xAxis.setGridColor(getResources().getColor(R.color.color_line));
                xAxis.setAxisLineColor(getResources().getColor(R.color.color_line));
            }
            if (yLeftAxis != null) {
                yLeftAxis.setGridColor(getResources().getColor(R.color.color_line));
            }

            if (yRightAxis != null) {
                yRightAxis.setGridColor(getResources().getColor(R.color.color_line));
                // A colour int of 0 is fully transparent, so in day mode the zero line is not
                // drawn visibly.
                yRightAxis.setZeroLineColor(0);
                List<soil.LimitLine> axisList = yRightAxis.getLimitLines();
                if(axisList != null){
                    for(soil.LimitLine ll : axisList){
                        ll.setLineColor(getResources().getColor(R.color.color_line));
                    }
                }
            }
            timeChart.postInvalidate();
        }
    }

    /**
     * Requires dayRecord and adapter to be set; both are used without a null check.
     */
    public void setStartTime(int startTime){
        int time = startTime;
        if(dayRecord.getInt(newly.StringDecoder.decode("", "")) > 0){
            // one day back (86400 s), then forward by the offset in minutes
            time = startTime - 86400 + dayRecord.getInt(newly.StringDecoder.decode("", "")) * 60;
        }
        adapter.setStartTime(time);
    }

    /**
     * Clears the chart so that stale points are not shown with an error, and lowers the loading
     * state before reporting.
     */
    public void handleErrorCode(int code) {
        timeChart.clear();
        loading = false;
        showLoading(false);
        reportError(code);
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Reads the arguments right after storing them; a missing code id becomes 0 and a missing
        // range becomes 14.
        codeId = getArguments().getInt(newly.StringDecoder.decode("", ""), 0);
        range = getArguments().getInt(newly.StringDecoder.decode("", ""), 14);
    }

    public void reportError(int errorCode) {
        loading = false;
        highly.AppConfig.getInstance().getConfig()
                .optString(newly.StringDecoder.decode("", ""));
        newly.StringDecoder.decode("", "").equals("" + errorCode);
    }

    /**
     * The loading state is always lowered first, so every early return below still ends the load.
     */
    public void refreshAdapter(int requestId) {
        loading = false;
        showLoading(false);
        if (adapter == null) {
            return;
        }
        // Drops replies for a code id other than the current one, for example after update
        // switched codes mid-load; initData passes codeId itself, so its call always matches.
        if (requestId != codeId) {
            return;
        }

        // An empty cache keeps whatever the chart already shows instead of drawing nothing.
        if (bite.TimeDataCache.getInstance().timeList.size() <= 0){
            return;
        }
        adapter.setRange(dayRecord.getValue(newly.StringDecoder.decode("", "")),
                dayRecord.getValue(newly.StringDecoder.decode("", "")),
                dayRecord.getValue(newly.StringDecoder.decode("", "")),
                dayRecord.getValue(newly.StringDecoder.decode("", "")));
        adapter.setCodeId(codeId);
        adapter.setData(bite.TimeDataCache.getInstance().timeList);
        adapter.invalidate();
    }

    /**
     * Removes the chart's touch highlight; it is used whenever visibility or the axis format
     * changes.
     */
    public final void clearSelection(){
        timeChart.setHighlight(null);
    }
}
