/*
 * Shows a candlestick chart for one instrument, with a main chart, a secondary indicator chart, a
 * legend title and an order-book overlay, all fed from the shared KLineStore singleton.
 * registerEvents subscribes to bus events that carry a full series, indicator parameters, single
 * pushed bars, indicator-switch requests and order-book updates. Each handler writes into
 * KLineStore through KLineRequester and then redraws through chartHelper. The busy flag keeps
 * requests and redraws from overlapping: loadIfVisible and onLoadMore set it before requesting,
 * and loadAsync, resetState and onResultCode clear it. initView creates chartHelper, so initData
 * and setStock only apply the price format once initView has run.
 */
package east;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import consciousness.map.consist.InterceptLayout;

import department.PriceFormat;

import distant.lay.urban.constitute.QuoteDetailView;

import elementary.pound.generally.train.DevelopShortly;
import elementary.watch.athlete.security.DeviceBench;

import fund.EventCallback;

import grain.crazy.traditional.KLineChart;
import grain.critic.connect.youth.KLineSeries;
import grain.critic.son.distant.IndicatorData;
import grain.fourth.barrel.generally.IndicatorParam;
import grain.fourth.cognitive.figure.KLineHeader;
import grain.help.signal.walk.BaseChart;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import joke.hang.teenager.sample.IndicatorLine;

import monitor.BaseFragment;

public class KLineFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Static tag shared by every instance; logPrefix embeds it between two decoded pieces and is
     * used by onArrowClick's log line.
     */
    public static String logTag = newly.StringCodec.decode("", "");
    public static String logPrefix = newly.StringCodec.decode("", "") + logTag
            + newly.StringCodec.decode("", "");

    /**
     * Quote info for stockId from QuoteCache, refreshed in initView and setStock; one of its
     * integer fields seeds the PriceFormat and, in loadAsync, mainChart.precision, which is read
     * there without a null check.
     */
    public father.JetSelf stockInfo;
    public print.PeriodInfo periodInfo; //周期信息

    public InterceptLayout mainRoot;// 主K线容器
    public TextView titleText;// 主K线title
    public TextView startText;// 主K线起始时间
    public TextView endText;// 主K线截至时间
    public ImageView arrowView;// 主K线返回箭头
    public LinearLayout mainLayout;
    public KLineChart mainChart;               // 主图K线
    public KLineChart viceChart;               // 副图K线
    public whether.ChartHelper chartHelper;   // K线图的绘制操作类
    public RelativeLayout chartContainer;  //k线图表的容器

    public int stockId;
    /**
     * Passed to every history request and to chartHelper.setup; setArguments defaults it to 2 when
     * the argument is absent.
     */
    public int chartType;// K线图类型
    /**
     * The value last handed to PriceFormat; setPeriod compares against it so a repeated value does
     * nothing.
     */
    public int period = 0;
    /**
     * True while a history request or redraw is in flight; refreshChart then skips feeding the
     * helper, and onLoadMore and loadIfVisible issue no new request until loadAsync, resetState or
     * onResultCode clears it.
     */
    public boolean busy = false;// 界面是否正在刷新
    /**
     * Set when showChart finds bars or onResultCode sees the pass code, cleared on any other code;
     * refreshChart pushes quotes into the chart only while it is true.
     */
    public boolean hasData = false;
    public PriceFormat moral; //价格格式

    /**
     * requestTime is stamped by showChart and responseTime by refreshChart; a gap larger than
     * minInterval (milliseconds) redraws at once, otherwise the redraw is delayed by the gap, e.g.
     * showChart at 1000 and a push at 1040 gives a 40 ms sleep before redrawing.
     */
    public long requestTime = 0;
    public long responseTime = 0;
    public long minInterval = 100;

    /**
     * Last depth passed to setDepth, -1 until the first call; applyStyle replays it only when it
     * is positive so the legend is rebuilt after a theme change.
     */
    public int pendingDepth = -1;
    public tourist.InfoPanel infoPanel; //价格信息的处理类
    public boolean resumed = false;

    /**
     * Position of the current secondary indicator in ChartConfig's secondKNames list; the switch
     * gesture advances it and the indicator event can overwrite it.
     */
    public int cycleIndex = 0;
    /**
     * When true, onHiddenChanged does not reload on becoming visible; the full-series handler and
     * initView reset it to false.
     */
    public boolean skipRefresh = false;
    public QuoteDetailView detailView;

    @Override
    public void registerEvents() {
        // 初始化副K展示
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringCodec.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void onEvent(Bundle bundle) throws Exception {
                        // Full-series response handler: it rebuilds the store from the bundle,
                        // then decides between failure handling, a plain result code, or drawing.
                        if (bundle == null) return;
                        skipRefresh = false;
                        KLineHeader info = (KLineHeader) bundle.getSerializable(newly.StringCodec.decode("", ""));
                        DeviceBench mainPush = (DeviceBench) bundle.getSerializable(newly.StringCodec.decode("", ""));
                        DeviceBench viceParam = (DeviceBench) bundle.getSerializable(newly.StringCodec.decode("", ""));
                        ArrayList<DevelopShortly> lineExtl = (ArrayList<DevelopShortly>) bundle.getSerializable(newly.StringCodec.decode("", ""));
                        KLineSeries allData = (KLineSeries) bundle.getSerializable(newly.StringCodec.decode("", ""));

                        //不连续推送
                        if (allData != null) {
                            // uiAppend 0 also discards pushed bars; history is cleared in both
                            // cases so loadSeries starts from an empty history, and extra lines
                            // are stored before loading so the series can use them.
                            if (info.uiAppend == 0) {
                                //清空推送数据
                                bite.KLineStore.getInstance().clearPush();
                            }
                            //清空历史数据
                            bite.KLineStore.getInstance().clearHistory();

                            bite.KLineStore.getInstance().setExtraLines(lineExtl);
                            spiritual.Logger.print(newly.StringCodec.decode("", "") + bite.KLineStore.getInstance().dataCount);
                            likely.KLineRequester.getInstance().loadSeries(allData);
                            spiritual.Logger.print(newly.StringCodec.decode("", "")
                                    + bite.KLineStore.getInstance().mainLines.mName
                                    + newly.StringCodec.decode("", "") + bite.KLineStore.getInstance().mainLines.mLineList.size());
                        }

                        // A nonzero result code is a failure (onFailed clears the title, hides the
                        // arrow and calls resetState) when both nShNum and uiAppend are 0 or when
                        // the code equals 1059; any other nonzero code goes only through
                        // onResultCode.
                        if (bundle.getInt(newly.StringCodec.decode("", "")) != 0) {
                            //不连续推送
                            if (info.nShNum == 0 && info.uiAppend == 0) {
                                onFailed(bundle.getInt(newly.StringCodec.decode("", "")));
                            } else if (bundle.getInt(newly.StringCodec.decode("", "")) == 1059) {
                                onFailed(bundle.getInt(newly.StringCodec.decode("", "")));
                            } else {
                                onResultCode(bundle.getInt(newly.StringCodec.decode("", "")));
                            }


                        } else if (info != null) {
                            // Only a response whose code id is the current stockId and whose
                            // interval equals the current period setting is drawn, so a late reply
                            // for another instrument or period leaves the chart untouched.
                            if (info.uiCodeID == stockId && info.uiInterval == child.ChartSettings.getInstance().getPeriodInfo().getInterval()) {
                                // dataCount is passed in showChart's type slot; showChart does not
                                // read that argument.
                                showChart(info.uiCodeID, bite.KLineStore.getInstance().dataCount, mainPush, viceParam);
                            }
                        }

                    }
                }));

        //初始化主图展示
        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringCodec.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void onEvent(Bundle bundle) throws Exception {
                        // Indicator-parameter response: replaces the history with the bundled
                        // series, then onParamsLoaded stores the parameters, rebuilds the legend
                        // and redraws.
                        if (bundle != null) {
                            //不连续推送
                            KLineSeries allData = (KLineSeries) bundle.getSerializable(newly.StringCodec.decode("", ""));

                            //清空历史数据
                            bite.KLineStore.getInstance().clearHistory();
                            likely.KLineRequester.getInstance().loadSeries(allData);

                            onParamsLoaded((DeviceBench) bundle.getSerializable(newly.StringCodec.decode("", "")),
                                    (DeviceBench) bundle.getSerializable(newly.StringCodec.decode("", "")));

                        }

                    }

                }));

        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringCodec.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void onEvent(Bundle bundle) throws Exception {
                        if (bundle != null) {
                            // Pushed bar for the current instrument: pushBar updates the store
                            // even when hidden, and its result becomes refreshChart's flag (above
                            // 0 appends, 0 updates the last bar, negative only redraws).
                            if (bundle.getInt(newly.StringCodec.decode("", "")) == stockId) {
                                DevelopShortly data = (DevelopShortly) bundle.getSerializable(newly.StringCodec.decode("", ""));
                                KLineSeries extl = (KLineSeries) bundle.getSerializable(newly.StringCodec.decode("", ""));
                                int result = likely.KLineRequester.getInstance().pushBar(data, extl);
                                // resumed is OR-ed with isResumed, so setting the field forces
                                // redraws while the fragment is visible.
                                if ((resumed || isResumed()) && isVisible()) {
                                    refreshChart(stockId, result);
                                }
                            }
                        }
                    }
                }));

        addSubscription(boom.JetSelf.ventrodorsal().hulda(newly.StringCodec.decode("", ""), Integer.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Integer>() {
                    @Override
                    public void onEvent(Integer integer) throws Exception {
                        //统一返回数据，包括请求和刷新
                        if (integer != -1) {
                            // -1 keeps the current indicator index; any other value replaces it
                            // before the indicator data is requested again for stockId.
                            cycleIndex = integer;
                        }
                        sustain.IndicatorRequester.getInstance().request(stockId);
                    }
                }));

        //主图连续推送
        addSubscription(boom.JetSelf.ventrodorsal().imprudent(newly.StringCodec.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void onEvent(Bundle bundle) throws Exception {
                        // Both order-book subscriptions rebuild the depth overlay from QuoteCache;
                        // the bundle contents are not read.
                        spiritual.Logger.log(logTag, newly.StringCodec.decode("", ""));
                        updateChartData();
                    }
                }));
        //副图连续推送
        addSubscription(boom.JetSelf.ventrodorsal().imprudent(newly.StringCodec.decode("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new EventCallback<Bundle>() {
                    @Override
                    public void onEvent(Bundle bundle) throws Exception {
                        updateChartData();
                    }
                }));
    }


    /**
     * 刷新K线图
     *
     * @param id   期货ID
     * @param flag 大于0追加最新行情，等于0更新最新行情
     */
    public void refreshChart(int id, int flag) {

        // While busy the helper is not fed, but the timed redraw below still runs so the chart
        // repaints its existing data.
        if (!busy) {
            // Requires a chart, the matching instrument, at least one stored bar and hasData;
            // otherwise nothing is pushed into the helper.
            if (mainChart != null && stockId == id && bite.KLineStore.getInstance().dataCount > 0 && hasData) {
                // Snapshot of the store's latest quote, with prices narrowed from double to float
                // for the chart helper.
                miss.QuoteSnapshot nowInfo = new miss.QuoteSnapshot();
                nowInfo.time = "" + bite.KLineStore.getInstance().
                        latestQuote().priceTime;
                nowInfo.lastPrice = (float) bite.KLineStore.getInstance().latestQuote().lastPrice;//最新价
                nowInfo.openPrice = (float) bite.KLineStore.getInstance().latestQuote().openPrice;//开盘价
                nowInfo.highPrice = (float) bite.KLineStore.getInstance().latestQuote().highPrice;//最高价
                nowInfo.lowPrice = (float) bite.KLineStore.getInstance().latestQuote().lowPrice;//最低价
                nowInfo.range = bite.KLineStore.getInstance().latestQuote().range;//涨幅
                nowInfo.changePrice = bite.KLineStore.getInstance().latestQuote().changePrice;//涨跌
                if (chartHelper != null) {
                    // Both branches refresh the indicator lines first, then append or update the
                    // quote, and finally rebuild the legend at depth bars.size()+1, one past the
                    // last bar, which refreshInfo clamps to each line's last value.
                    if (flag > 0) {
                        chartHelper.setMainLines(bite.KLineStore.getInstance().mainLines);
                        chartHelper.setViceLines(bite.KLineStore.getInstance().viceLines);
                        chartHelper.appendQuote(nowInfo);
                        setDepth(bite.KLineStore.getInstance().bars.size() + 1);
                    } else if (flag == 0) {
                        chartHelper.setMainLines(bite.KLineStore.getInstance().mainLines);
                        chartHelper.setViceLines(bite.KLineStore.getInstance().viceLines);
                        chartHelper.updateQuote(nowInfo);
                        setDepth(bite.KLineStore.getInstance().bars.size() + 1);
                    }
                }
            }
        }



        responseTime = System.currentTimeMillis();
        spiritual.Logger
                .log(newly.StringCodec.decode("", ""), newly.StringCodec.decode("", "") + Math.abs(responseTime - requestTime));

        // Compares against showChart's requestTime; see the field note for the delayed case.
        if (Math.abs(responseTime - requestTime) > minInterval) {
            if (getActivity() == null) return;
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mainChart.refreshData();
                    mainChart.invalidate();
                }
            });
        } else {
            // Sleeps on a plain thread for the measured gap, then posts the redraw; an interrupt
            // or a detached activity silently drops the redraw.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(Math.abs(responseTime - requestTime));
                        if (getActivity() == null) return;
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mainChart.refreshData();
                                mainChart.invalidate();
                            }
                        });
                    } catch (Exception e) {
                    }
                }
            }).start();
        }
    }

    /**
     * 更新主图和副图的指标参数
     *
     * @param mainPush
     * @param viceParam
     */
    public final void updateParams(DeviceBench mainPush, DeviceBench viceParam) {
        // 指标名称与当前设置不一致时替换参数
        if (bite.KLineStore.getInstance().mainParams.mName == null ||
                !bite.KLineStore.getInstance().mainParams.mName.equals(child.ChartSettings.getInstance().getMainIndicator())) {
            // Parameters are replaced only when the stored name is null or differs from the
            // indicator chosen in ChartSettings; the old list is emptied before the reference is
            // swapped, so a matching name keeps the stored parameters and ignores the new ones.
            bite.KLineStore.getInstance().mainParams.mParamList.clear();
            bite.KLineStore.getInstance().mainParams = mainPush;
        }
        if (bite.KLineStore.getInstance().viceParams.mName == null ||
                !bite.KLineStore.getInstance().viceParams.mName.equals(child.ChartSettings.getInstance().getViceIndicator())) {
            bite.KLineStore.getInstance().viceParams.mParamList.clear();
            bite.KLineStore.getInstance().viceParams = viceParam;
        }
    }



    /**
     * 初始化视图
     */
    @Override
    public void initView() {
        // 初始化UI控件
        mainRoot = (InterceptLayout) rootView.findViewById(R.id.main_rl);
        // Every view lookup must precede the helper construction, since KLineChartHelper receives
        // both chart views and initHelper calls initCharts on them.
        mainChart = (KLineChart) rootView.findViewById(R.id.kchart_view);
        chartContainer = (RelativeLayout) rootView.findViewById(R.id.rl_kchart_view);
        mainLayout = (LinearLayout) rootView.findViewById(R.id.main_layout);
        titleText = (TextView) rootView.findViewById(R.id.main_title);
        viceChart = (KLineChart) rootView.findViewById(R.id.vice_chart_view);
        arrowView = (ImageView) rootView.findViewById(R.id.arrow_view);
        startText = (TextView) rootView.findViewById(R.id.start_tv);
        endText = (TextView) rootView.findViewById(R.id.end_tv);

        // prepareChart is a subclass hook invoked before the helper exists.
        arrowView.setOnClickListener(this);
        prepareChart();
        chartHelper = new occupation.KLineChartHelper(mainChart, viceChart, getActivity());
        initHelper();

        // 副图指标切换监听
        viceChart.setOnChartStateListenner(new protein.ChartStateListener() {
            @Override
            public void onEntriesMoved(record.ChartEntry[] moving) {
                // Scrolling the secondary chart moves the main chart by the same entries, keeping
                // both x-axes aligned; the main listener mirrors this in the other direction.
                mainChart.syncEntries(moving);
            }

            @Override
            public void onArrowVisible(boolean show) {
            }

            @Override
            public void onDepthChanged(int depth) {
            }

            @Override
            public void onCursorMoved(double price, DevelopShortly data) {
            }

            @Override
            public void onCursorHidden() {
            }

            @Override
            public void onTouch(MotionEvent e) {
                // KLineChart.touching is static, so a touch on either chart marks all charts as
                // touched until ACTION_UP.
                KLineChart.touching = (e.getAction() != MotionEvent.ACTION_UP);
            }

            @Override
            public void onCursorModeChanged(boolean left) {
            }

            @Override
            public void onRangeChanged(int startIndex, int stopIndex) {
            }

            @Override
            public void onLoadMore(int depth) {
            }

            @Override
            public void onIndicatorSwitch() {
                //切换指数
                cycleIndex = (cycleIndex + 1) % wound.ChartConfig.getInstance().secondKNames().length;
                child.ChartSettings.getInstance().setViceIndicator(wound.ChartConfig.getInstance().secondKName(cycleIndex));
                child.ChartSettings.getInstance().save();
                sustain.IndicatorRequester.getInstance().request(stockId);
            }

            @Override
            public void onTimeRange(String start, String end) {
            }
        });

        // 主图指标切换监听
        mainChart.setOnChartStateListenner(new protein.ChartStateListener() {
            @Override
            public void onIndicatorSwitch() {


            }

            @Override
            public void onRangeChanged(int startIndex, int stopIndex) {
            }

            @Override
            public void onLoadMore(int depth) {
                // Loading earlier bars is skipped while busy, offline, with an empty store, or
                // after onResultCode has set blocked.
                if (busy || !composition.Network.isAvailable()) {
                    return;
                }

                DevelopShortly extl = bite.KLineStore.getInstance().getBar(0);
                if (extl == null) {
                    return;
                }

                if (likely.KLineRequester.getInstance().blocked) {
                    return;
                }

                // The request is anchored at the priceTime of the store's bar 0, whereas
                // loadIfVisible anchors at 0.
                prepareChart();

                busy = true;
                setLoading(true);

                likely.KLineRequester.getInstance().request(stockId, chartType, periodInfo.getInterval(), extl.priceTime);
            }

            @Override
            public void onDepthChanged(int depth) {
                setDepth(depth); //刷新深度bar
            }

            @Override
            public void onCursorMoved(double price, DevelopShortly data) {
                //更新主图文本数据
                if (detailView!=null)
                {
                    // detailView is optional and only set through setDetailView; its frozen flag
                    // follows onCursorModeChanged and is released when the cursor hides.
                    detailView.setCursorData(price, data,moral);
                }
            }

            @Override
            public void onCursorHidden() {
                if (detailView!=null)
                {
                    detailView.frozen =false;
                    // Restores the live tick data from QuoteCache once the cursor is gone.
                    father.JetSelf info = highway.QuoteCache.getInstance().getStockInfo(stockId);
                    if (info != null) {
                        detailView.setTickData(info);
                    }
                }
            }

            @Override
            public void onTouch(MotionEvent e) {
                KLineChart.touching = (e.getAction() != MotionEvent.ACTION_UP);
            }

            @Override
            public void onCursorModeChanged(boolean left) {
                if (detailView!=null)
                {
                    detailView.frozen =left;
                }
            }

            @Override
            public void onEntriesMoved(record.ChartEntry[] moving) {
                BaseChart vice = viceChart;
                if (vice != null) {
                    vice.syncEntries(moving);
                }
            }

            @Override
            public void onArrowVisible(boolean show) {
                if (show)
                    arrowView.setVisibility(View.VISIBLE);
                else
                    arrowView.setVisibility(View.GONE);
            }

            @Override
            public void onTimeRange(String start, String end) {
                // Strings longer than 10 characters lose their first 5, e.g. a 16-character start
                // keeps its last 11; end is cut by the same test on start's length, so end must be
                // at least 5 characters long.
                if (start.length() > 10) {
                    startText.setText(start.substring(5));
                    endText.setText(end.substring(5));
                } else {
                    startText.setText(start);
                    endText.setText(end);
                }
            }
        });

        if (chartHelper != null) {
            // Puts the helper in the mode selected by false before any data is shown.
            chartHelper.setMode(false);
        }

        stockInfo = highway.QuoteCache.getInstance().getStockInfo(stockId);
        skipRefresh = false;
        // Enables the load-more callback that triggers onLoadMore when scrolling past the oldest
        // bar.
        mainChart.setLoadMoreEnabled(true);
    }

    /**
     * 设置加载状态
     *
     * @param isLoading
     */
    public void setLoading(boolean isLoading) {
        // The hosting activity must be a point.BaseActivity, otherwise the cast throws; with no
        // activity the call is only logged.
        if (this.getActivity() != null) {
            ((point.BaseActivity) (this.getActivity())).showLoading(isLoading);
        } else {
            spiritual.Logger.print(newly.StringCodec.decode("", ""));
        }
    }

    /**
     * 设置当前深度并刷新主图和副图信息
     * @param depth
     */
    public void setDepth(int depth) {
        // Both passes share infoPanel, which refreshInfo clears first, and only the main pass
        // writes the title.
        pendingDepth = depth;
        refreshInfo(depth, true);
        refreshInfo(depth, false);
    }

    public final void refreshInfo(int depth, boolean isMain) {
        // infoPanel is created in initData, so this must not run before initData.
        infoPanel.clear();
        if (bite.KLineStore.getInstance().hasCachedData()) {

            //更新信息主图
            DeviceBench param = null;
            IndicatorData lineCollect = null;
            if (isMain) {
                param = bite.KLineStore.getInstance().mainParams;
                lineCollect = bite.KLineStore.getInstance().mainLines;
            } else {
                param = bite.KLineStore.getInstance().viceParams;
                lineCollect = bite.KLineStore.getInstance().viceLines;
            }

            // Parameter values are formatted, joined with a decoded separator and closed with a
            // decoded suffix, then added in a fixed color before the line legends.
            if (param != null && param.mParamNum > 0) {
                String paramDisplay = newly.StringCodec.decode("", "");
                for (int m = 0; m < param.mParamNum; m++) {
                    IndicatorParam indicatorParam = param.mParamList.get(m);
                    if (m != param.mParamNum - 1) {
                        paramDisplay += quit.NumberUtils.formatValue(indicatorParam.mDefaultVal) + newly.StringCodec.decode("", "");
                    } else {
                        paramDisplay += quit.NumberUtils.formatValue(indicatorParam.mDefaultVal);
                    }
                }
                paramDisplay += newly.StringCodec.decode("", "");
                infoPanel.append(paramDisplay, -7893860);
            }

            if (lineCollect != null && lineCollect.mLineList.size() > 0) {
                ArrayList<IndicatorLine> dataList = lineCollect.mLineList;
                int count = 0;
                for (IndicatorLine indicatorLine : dataList) {
                    String data = "";
                    if (count < dataList.size()) {

                        String legendName;

                        // 图例名称
                        if (newly.StringCodec.decode("", "").equals(dataList.get(count)) && dataList.size() == 1) {
                            legendName = lineCollect.mName.toUpperCase()
                                    + newly.StringCodec.decode("", "");
                        } else {
                            legendName = dataList.get(count).
                                    mName.toUpperCase()
                                    + newly.StringCodec.decode("", "");
                        }


                        List<Double> lines = indicatorLine.mLineData.mLines;
                        if (lines != null && lines.size() > 0) {
                            // Indicator lines can be shorter than the bar list because they start
                            // later, so depth is shifted by the difference: with 120 bars and 100
                            // values, depth 50 maps to index 30, depth 10 maps to -10 and shows 0,
                            // and depth 121 is clamped to 99.
                            int index = depth - (bite.KLineStore.getInstance().bars.size() - lines.size());
                            if (index > lines.size() - 1) {
                                index = lines.size() - 1;
                            }
                            double value = 0;
                            if (index < 0) {
                                value = 0;
                            } else {
                                value = lines.get(index);
                            }
                            // Values of magnitude 1E08 or more are shown as 0.
                            if (value >= 1E08 || value <= -1E08) {
                                value = 0;
                            }
                            legendName += moral.format(value);
                        }


                        // Each legend entry is appended in its line's own color, separated by two
                        // spaces.
                        data = legendName + "  ";
                    }
                    infoPanel.append(data, indicatorLine.mColor);
                    count++;
                }
            }
        }

        // 设置主图标题
        if (getActivity() != null) {
            // The title is set on the UI thread from infoPanel's text as it is when the runnable
            // runs, and only for the main pass.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isMain) {
                        titleText.setText(infoPanel.getText());
                    }
                }
            });
        }
    }

    /**
     * 延时后刷新界面参数
     */
    public final void loadAsync(DeviceBench mainPush, DeviceBench viceParam) {
        // After 200 ms the busy flag is cleared and onRefreshDone runs on this worker thread; all
        // view work is then posted to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(200);
                    busy = false;
                    onRefreshDone();

                    if (getActivity() == null) return;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // arrowState 1 shows the arrow here, but layoutArrow, called further
                            // down, sets it GONE.
                            if (bite.KLineStore.getInstance().arrowState == 1) {
                                arrowView.setVisibility(View.VISIBLE);
                            }
                            setLoading(false);
                            // The chart stays INVISIBLE from showChart until this point, so the
                            // parameters, legend and layout are applied before it reappears.
                            mainChart.precision = stockInfo.getInt(newly.StringCodec.decode("", ""));
                            mainChart.setVisibility(View.VISIBLE);
                            // 更新界面参数
                            updateParams(mainPush, viceParam);
                            setDepth(bite.KLineStore.getInstance().bars.size() + 1);
                            layoutArrow();

                            // Pins endText to the right edge, inset by the chart's right viewport
                            // offset so it lines up with the plotting area.
                            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            textParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                            textParams.rightMargin = (int) mainChart.getViewPortHandler().getRightOffset();
                            endText.setLayoutParams(textParams);
                        }
                    });
                } catch (Exception e) {
                }
            }
        }).start();
    }
    /**
     * 设置返回箭头的位置
     */
    public final void layoutArrow() {

        RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        arrowParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        arrowParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The right margin needs resources, so it is set only while the fragment is attached; the
        // bottom margin adds the chart's bottom offset.
        if (isAdded())
            arrowParams.rightMargin = (int) getResources().getDimension(R.dimen.height_e);
        // The scale is cast to int before multiplying, so a scale of 2.75 adds 20 pixels, not 27.
        arrowParams.bottomMargin = (int) mainChart.getViewPortHandler().getBottomOffset() + (int) cultural.DisplayHelper.getInstance().getScale(null)*10;
        arrowView.setLayoutParams(arrowParams);
        arrowView.setVisibility(View.GONE);
    }

    /**
     * 更新行情采集器的数据
     */
    public void updateChartData() {
        try {
            // An empty order book clears the overlay with null data and zero bounds.
            demonstration.OrderBook ticker = highway.QuoteCache.getInstance().getOrderBook(stockId);
            if (ticker.size() == 0) {
                if (mainChart != null) {
                    mainChart.setDepthData(null, 0, 0, 0, 0);
                }
                return;
            }
            List<Float> flaggedMinList = new ArrayList<>();
            List<Float> flaggedMaxList = new ArrayList<>();
            List<Float> otherMaxList = new ArrayList<>();
            List<Float> otherMinList = new ArrayList<>();
            List<Map<String, String>> data = new ArrayList<>();

            // Each row becomes a map of three decoded fields; rows whose flag field is 1 feed the
            // flagged min/max lists, all others the other lists, and a value is parsed only if it
            // is non-null, non-empty and not equal to a decoded placeholder.
            for (int i = 0; i < ticker.size(); i++) {
                Map<String, String> map = new HashMap<>();
                map.put(newly.StringCodec.decode("", ""), ticker.get(i).
                        getString(newly.StringCodec.decode("", "")));
                map.put(newly.StringCodec.decode("", ""), ticker.get(i).
                        getString(newly.StringCodec.decode("", "")));
                map.put(newly.StringCodec.decode("", ""), ticker.get(i).
                        getString(newly.StringCodec.decode("", "")));
                data.add(map);
                if (ticker.get(i).getInt(newly.StringCodec.decode("", "")) == 1) {
                    if (ticker.get(i).getString(newly.StringCodec.decode("", "")) != null &&
                            ticker.get(i).getString(newly.StringCodec.decode("", "")).length() > 0
                            && !ticker.get(i).
                            getString(newly.StringCodec.decode("", "")).equals(
                                    newly.StringCodec.decode("", "")
                            )) {
                        float valueMin = quit.NumberUtils.parseFloat
                                (ticker.get(i).
                                        getString(newly.StringCodec.decode("", "")));
                        flaggedMinList.add(valueMin);
                    }
                    if (ticker.get(i).getString(newly.StringCodec.decode("", "")) != null &&
                            ticker.get(i).getString(newly.StringCodec.decode("", "")).length() > 0
                            && !ticker.get(i).
                            getString(newly.StringCodec.decode("", "")).equals(
                                    newly.StringCodec.decode("", "")
                            )) {
                        float valueMax = quit.NumberUtils.parseFloat
                                (ticker.get(i).
                                        getString(newly.StringCodec.decode("", "")));
                        flaggedMaxList.add(valueMax);
                    }
                } else {
                    if (ticker.get(i).getString(newly.StringCodec.decode("", "")) != null &&
                            ticker.get(i).getString(newly.StringCodec.decode("", "")).length() > 0
                            && !ticker.get(i).
                            getString(newly.StringCodec.decode("", "")).equals(
                                    newly.StringCodec.decode("", "")
                            )) {
                        float valueMax = quit.NumberUtils.parseFloat
                                (ticker.get(i).getString(newly.StringCodec.decode("", "")));
                        otherMaxList.add(valueMax);
                    }
                    if (ticker.get(i).getString(newly.StringCodec.decode("", "")) != null &&
                            ticker.get(i).getString(newly.StringCodec.decode("", "")).length() > 0
                            && !ticker.get(i).
                            getString(newly.StringCodec.decode("", "")).equals(
                                    newly.StringCodec.decode("", "")
                            )) {
                        float valueMin = quit.NumberUtils.parseFloat
                                (ticker.get(i).
                                        getString(newly.StringCodec.decode("", "")));
                        otherMinList.add(valueMin);
                    }
                }


            }

            if (data.size() == 0) {
                return;
            }
            // Only the last five rows are drawn; the bounds below are still computed over every
            // row.
            if (data.size() > 5) {
                data = data.subList(data.size() - 5, data.size());
            }

            if (mainChart != null) {
                // Passes the flagged minimum, flagged maximum, other maximum and other minimum,
                // each 0 when its list is empty; e.g. flagged mins {3.1, 2.9} give 2.9.
                mainChart.setDepthData(data,
                        flaggedMinList.size() == 0 ? 0.0f : (flaggedMinList.size() > 1 ?
                                Collections.min(flaggedMinList) : flaggedMinList.get(0)),
                        flaggedMaxList.size() == 0 ? 0.0f : (flaggedMaxList.size() > 1 ?
                                Collections.max(flaggedMaxList) : flaggedMaxList.get(0)),
                        otherMaxList.size() == 0 ? 0.0f : (otherMaxList.size() > 1 ?
                                Collections.max(otherMaxList) : otherMaxList.get(0)),
                        otherMinList.size() == 0 ? 0.0f : (otherMinList.size() > 1 ?
                                Collections.min(otherMinList) : otherMinList.get(0)));
            }


        } catch (Exception e) {
            // Any failure while parsing the book is logged and leaves the previous overlay in
            // place.
            spiritual.Logger.log(logTag, newly.StringCodec.decode("", "") + e.getMessage());
        }
    }

    /**
     * 处理数据请求错误
     */
    public void onFailed(int errorCode) {
        // Empties the title, hides the arrow without freeing its space, applies the code's
        // handling, then resets the loading state.
        titleText.setText("");
        arrowView.setVisibility(View.INVISIBLE);
        onResultCode(errorCode);
        resetState();
    }

    /**
     * 初始化Helper和K线展示
     */
    public void initHelper() {
        // Both the chart and the helper must exist before initCharts can run.
        if (mainChart != null) {
            if (chartHelper != null) {
                // 初始化mainChart和viceChart
                chartHelper.initCharts();
            }
        }
    }

    /**
     * 设置周期
     */
    public void setPeriod(int val) {

        // Without a helper nothing changes, including period, so a later call with the same value
        // still takes effect.
        if (val != period) {
            if (chartHelper != null) {
                moral = new PriceFormat(0, val);
                chartHelper.setFormatter(moral);
                period = val;
                chartHelper.setPeriod(period);
                resetTouch();
                // The formatter change alters legend text, so the legend is rebuilt at the newest
                // depth.
                setDepth(bite.KLineStore.getInstance().bars.size() + 1);
            }
        }
    }

    @Override
    public void initData() {
        // Also creates infoPanel, which every later setDepth call relies on.
        periodInfo = child.ChartSettings.getInstance().getPeriodInfo();
        infoPanel = new tourist.InfoPanel();
        if (stockInfo != null && chartHelper != null) {
            moral = new PriceFormat(0, stockInfo.getInt(newly.StringCodec.decode("", "")));
            chartHelper.setFormatter(moral);
            period = moral.period;
        }
        // Restores the index of the saved secondary indicator, so the switch gesture continues
        // from it.
        cycleIndex = wound.ChartConfig.getInstance().indexOfSecondK(child.ChartSettings.getInstance().getViceIndicator());
        // Data already in the store is drawn with the stored parameters; otherwise a fresh load is
        // requested.
        if (bite.KLineStore.getInstance().hasCachedData()) {
            showChart(stockId, 0, bite.KLineStore.getInstance().mainParams, bite.KLineStore.getInstance().viceParams);
        } else {
            loadIfVisible();
        }
        // nightMode true means a non-white background.
        applyStyle(!wound.ThemeSettings.nightMode);
    }
    public void loadIfVisible() {
        prepareChart();
        // Requests only when shown, online and the app is not suspended; busy then prevents a
        // second overlapping request.
        if (!isHidden() && composition.Network.isAvailable() && !container.AppState.getInstance().isSuspended())
        {

            if (busy)
                return;

            if (periodInfo == null) {
                periodInfo = child.ChartSettings.getInstance().getPeriodInfo();
            }

            // Clears any block set by onResultCode, so an explicit reload goes through even after
            // a pass code.
            likely.KLineRequester.getInstance().blocked = false;

            if (periodInfo != null && !likely.KLineRequester.getInstance().blocked) {
                busy = true;
                setLoading(true);
                // Anchor 0 requests the newest history rather than an older page.
                likely.KLineRequester.getInstance().request(stockId, chartType, periodInfo.getInterval(), 0);
            }
        }

    }
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.arrow_view)
            onArrowClick();
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_top_k;
    }
    public void onArrowClick() {
        // Stack index 2 is the method that called onArrowClick, which is logged with logPrefix.
        spiritual.Logger.log(newly.StringCodec.decode("", ""), logPrefix + Thread.currentThread().getStackTrace()[2].getMethodName());
        if (mainChart != null) {
            // 释放触摸状态
            resetTouch();
            // Touch state is dropped first so the scroll to the newest bar is not overridden by a
            // pending gesture.
            mainChart.scrollToLatest();
            mainChart.invalidate();
        }
    }

    /**
     * 供子类覆盖
     */
    public void prepareChart() {
    }



    public void applyStyle(boolean backgroundIsWhite) {
        // Rebuilds the legend at the last depth before restyling.
        if (pendingDepth > 0) {
            setDepth(pendingDepth);
        }
        styleChart(mainChart, backgroundIsWhite);
    }
    public final void styleChart(KLineChart chart, boolean isWhite) {
        // Each axis may be absent and is styled only when present; isWhite does not change the
        // colors chosen.
        minute.ChartAxis yAxisLeft = chart.getAxisLeft();
        minute.ChartAxis xAxis = chart.getXAxis();
        conclusion.RightAxis yAxisRight = chart.getAxisRight();

        if (yAxisRight != null) {
            yAxisRight.setLineColor(getResources().getColor(R.color.color_line));
            yAxisRight.setLabelColor(getResources().getColor(R.color.color_text));
        }
        if (yAxisLeft != null) {
            yAxisLeft.setLineColor(getResources().getColor(R.color.color_line));
        }
        if (xAxis != null) {
            xAxis.setLineColor(getResources().getColor(R.color.color_line));
        }
        //边框颜色
        chart.setBorderColor(lip.ThemeColors.getInstance().borderColor);
        // postInvalidate lets this run off the UI thread.
        chart.postInvalidate();
    }

    public void setStock(int code, int type) {
        // The store is emptied on every instrument change so old bars cannot be drawn for the new
        // one.
        stockId = code;
        chartType = type;
        stockInfo = highway.QuoteCache.getInstance().getStockInfo(code);
        bite.KLineStore.getInstance().clearPush();
        bite.KLineStore.getInstance().clearHistory();
        // Before initView the title is null, so only the ids are stored and initData performs the
        // first load.
        if (titleText == null) return;
        if (stockInfo != null && chartHelper != null) {
            moral = new PriceFormat(0, stockInfo.getInt(newly.StringCodec.decode("", "")));
            chartHelper.setFormatter(moral);
            period = moral.period;
        }
        if (!isHidden()) {
            loadIfVisible();
        }
    }
    @Override
    public void setArguments(Bundle bundle) {
        super.setArguments(bundle);

        // Read right after super stores the bundle; a missing id defaults to 0 and a missing chart
        // type to 2.
        stockId = getArguments().getInt(newly.StringCodec.decode("", ""), 0);
        chartType = getArguments().getInt(newly.StringCodec.decode("", ""), 2);
    }
    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * 恢复基本状态
     */
    public void resetState() {
        // Restores touch interception and the chart's load-more state, then clears busy so new
        // requests are allowed.
        mainRoot.setIntercept(true);
        mainChart.resetLoadState();
        busy = false;
        onRefreshDone();
    }

    /**
     * Called from the indicator-parameter handler after the history has been replaced.
     */
    public void onParamsLoaded(DeviceBench mainPush, DeviceBench viceParam) {
        // 更新界面参数
        updateParams(mainPush, viceParam);
        setDepth(bite.KLineStore.getInstance().bars.size() + 1);
        //刷新图表

        if (!busy && mainChart != null) {
            // busy is held only for this synchronous redraw, so pushed bars arriving meanwhile are
            // not fed to the helper.
            if (bite.KLineStore.getInstance().mainLines != null && bite.KLineStore.getInstance().viceLines != null) {
                busy = true;
                chartHelper.setMainLines(bite.KLineStore.getInstance().mainLines);
                chartHelper.setViceLines(bite.KLineStore.getInstance().viceLines);
                chartHelper.redraw();
                mainChart.invalidate();
                busy = false;
            }
        }
    }

    public void onResultCode(int returnCode) {
        // Clears busy whatever the code is, then onRefreshDone runs at the end.
        busy = false;

        // This lookup's result is discarded; only the later optString call is used.
        highly.AppConfig.getInstance().getConfig()
                .optString(newly.StringCodec.decode("", ""));
        String code = "" + returnCode;
        // The pass test compares the decimal text of the code with a decoded string.
        boolean pass = newly.StringCodec.decode("", "").equals(code);

        if (pass) {
            // A passing code stops load-more requests until loadIfVisible clears blocked, keeps
            // the existing data and shows a message from the app config.
            likely.KLineRequester.getInstance().blocked = true;

            hasData = true;
            setLoading(false);
            showMessage(highly.AppConfig.getInstance().getConfig().optString(newly.StringCodec.decode("", "")));
        } else {
            hasData = false;
        }

        onRefreshDone();
    }

    public void showChart(int code, int type, DeviceBench mainPush, DeviceBench viceParam) {
        // Ignores calls before initView and for any instrument other than stockId.
        if (mainChart == null) {
            return;
        }

        if (code != stockId) {
            return;
        }

        // With bars present the chart is hidden until loadAsync has laid it out, touch
        // interception is released, the helper gets bars and lines, and requestTime is stamped for
        // refreshChart's timing.
        if (bite.KLineStore.getInstance().bars.size() > 0) {
            hasData = true;
            mainChart.setVisibility(View.INVISIBLE);
            if (mainRoot != null) {
                mainRoot.setIntercept(false);
            }

            if (chartHelper != null) {
                chartHelper.setBars(bite.KLineStore.getInstance().bars);
                chartHelper.setMainLines(bite.KLineStore.getInstance().mainLines);
                chartHelper.setViceLines(bite.KLineStore.getInstance().viceLines);
                chartHelper.setup(stockId, chartType, periodInfo.getInterval());

                requestTime = System.currentTimeMillis();
            }
        }


        // Runs even with no bars, so busy and the loading indicator are still cleared.
        loadAsync(mainPush, viceParam);
    }

    /**
     * Subclass hook called whenever a load or refresh finishes, including from loadAsync's worker
     * thread.
     */
    public void onRefreshDone() {
    }



    /**
     * 重置主图的触摸状态
     */
    public final void resetTouch() {
        // Dropping the touch helper discards any in-progress drag or cursor state on the main
        // chart.
        mainChart.setTouchHelper(null);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible the fragment reloads with the current period setting unless
        // skipRefresh is set.
        resetTouch();
        if (!hidden && !skipRefresh)
            setPeriodInfo(child.ChartSettings.getInstance().getPeriodInfo());
    }

    public void setPeriodInfo(print.PeriodInfo info) {
        // Storing the new period and then reloading means the next request uses its interval.
        periodInfo = info;
        loadIfVisible();
    }

    public void setDetailView(QuoteDetailView detailView) {
        this.detailView = detailView;
    }

}
