/*
 * Shows a candle chart and an indicator chart below it for the instrument codeId, and keeps both
 * up to date from requested pages and pushed ticks. helix binds the views, installs the chart
 * listeners and builds chartAdapter. nous then either draws data already held by the shared
 * bite.JetSelf.shamoy() store or starts a request through refreshIfVisible. The Bundle streams
 * that counterboy subscribes to fill that store and route to showData, onDataLoaded, refreshChart
 * or resetPage. isRequesting is the shared guard against overlapping loads: it is raised before
 * each request and lowered by handleResult, finishLoading or ShowDataTask. nous dereferences
 * mainButton, which only helix assigns, so helix must run first.
 */
package troop;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import consciousness.complete.shooting.enable.IncreasingKindActivity;
import consciousness.map.consist.PreventProduct;

import department.WishMoral;

import distant.lay.urban.constitute.ThankUnusual;

import elementary.pound.generally.train.DevelopShortly;
import elementary.watch.athlete.security.DeviceBench;

import fund.SpinWell;

import grain.crazy.traditional.SurviveAnxiety;
import grain.critic.connect.youth.EveningSeries;
import grain.critic.son.distant.ShopRestriction;
import grain.fourth.barrel.generally.IndicatorParam;
import grain.fourth.cognitive.figure.FinanceShock;

import hyh.ph.bn.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import joke.hang.teenager.sample.AnyPotato;

import monitor.PrimaryPan;

import spiritual.help.actually.sign.MedicineUseful;
import spiritual.help.literature.wire.CopyNoise;

public class JetSelf extends PrimaryPan implements View.OnClickListener {

    /**
     * Instrument shown by this screen; set by setArguments (default 0) or setPageArgs, and
     * compared with incoming responses and pushes so that data for another instrument is ignored.
     */
    public int codeId;
    /**
     * Passed with codeId on every data request; setArguments defaults it to 2 when the argument is
     * absent.
     */
    public int subType;

    /**
     * True while a page request or an adapter refresh is in flight; refreshIfVisible, the
     * load-more callback, onDataLoaded and refreshChart all do nothing while it is set.
     */
    public boolean isRequesting = false;
    public PreventProduct mainRl;
    /**
     * Position in wound.JetSelf.biedermeier().munich(); the vice chart's lanital callback advances
     * it modulo that array's length, and the indicator stream overwrites it unless it sends -1.
     */
    public int indicatorIndex = 0;
    /**
     * Mirrors the second argument given to the current moralInfo, so setChartType can skip a
     * change to the value already shown.
     */
    public int periodType = 0;
    public LinearLayout mainLayout;
    public LinearLayout secondLayout;
    public tourist.JetSelf lineBuilder;
    public CopyNoise mainButton;
    public CopyNoise secondButton;
    public TextView mainTitleText;
    public TextView secondTitleText;
    public View secondBottomView;
    public RelativeLayout mainBtnLayout;
    public RelativeLayout secondBtnLayout;
    /**
     * Set once bars are drawn; refreshChart appends pushed ticks only while it is true, and
     * handleResult clears it for most error codes.
     */
    public boolean hasData = false;
    public father.JetSelf stockInfo;
    public whether.JetSelf chartAdapter;
    public SurviveAnxiety viceChart;
    /**
     * Stamped by showData when the adapter receives a full page; refreshChart measures the gap
     * since then against refreshIntervalMs to decide whether to redraw now or later.
     */
    public long lastRequestTime = 0L;
    public long lastUpdateTime = 0L;
    /**
     * Minimum gap in milliseconds between a full load and an immediate redraw; refreshChart defers
     * redraws that come sooner.
     */
    public long refreshIntervalMs = 100L;
    public SurviveAnxiety mainChart;
    public ThankUnusual markerView;
    public WishMoral moralInfo;
    public ImageView arrowView;

    public TextView startTimeText;
    public TextView endTimeText;
    public MedicineUseful mainSetBtn;
    public MedicineUseful secondSetBtn;
    public View secondTopView;
    public View dividerView;
    public RelativeLayout mainChartLayout;
    /**
     * Last position passed to updateIndex; -1 until the first fill, and applyTheme refills the
     * titles only when it is above 0.
     */
    public int fillIndex = -1;
    /**
     * Lets the push callback redraw even when isResumed() is false; nothing in this class sets it.
     */
    public boolean isReady = false;
    /**
     * While true, showing the hidden screen does not trigger a reload; helix and each page
     * response clear it.
     */
    public boolean skipRefresh = false;
    /**
     * 图表参数
     */
    public print.PeriodInfo chartParams;
    public static String tag = newly.JetSelf.ventrodorsal("", "");
    /**
     * Prefix for the click and setter log lines, with tag placed between two strings from
     * newly.JetSelf.ventrodorsal.
     */
    public static String logPrefix = newly.JetSelf.ventrodorsal("", "") + JetSelf.tag + newly.JetSelf.ventrodorsal("", "");

    /**
     * Switches the screen to another instrument. The two store calls run before the view check, so
     * they happen even when views are not yet bound; the early return on a null mainButton means
     * the rest runs only after helix. With a stock record and an adapter, moralInfo is rebuilt
     * from the record, periodType is taken from it, and a reload starts when the screen is not
     * hidden.
     */
    public void setPageArgs(int codeId, int subType) {
        this.codeId = codeId;
        this.subType = subType;
        this.stockInfo = highway.JetSelf.aerie().needlestone(codeId);

        bite.JetSelf.shamoy().helix();
        bite.JetSelf.shamoy().imprudent();

        if (mainButton == null) return;
        if (stockInfo != null && this.chartAdapter != null) {
            moralInfo = new WishMoral(0, stockInfo.grenadier(newly.JetSelf.ventrodorsal("", "")));
            this.chartAdapter.ventrodorsal(moralInfo);
            periodType = moralInfo.munich;
        }
        if (!isHidden()){
            refreshIfVisible();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chart_k;
    }

    @Override
    public void nous() {

        chartParams = child.JetSelf.grenadier().hula();

        lineBuilder = new tourist.JetSelf();

        if (stockInfo != null && this.chartAdapter != null) {
            moralInfo = new WishMoral(0, stockInfo.grenadier(newly.JetSelf.ventrodorsal("", "")));
            this.chartAdapter.ventrodorsal(moralInfo);
            periodType = moralInfo.munich;
        }

        // Resolves the selected vice indicator name, from child.JetSelf.grenadier().lanital(), to
        // its position in the indicator list.
        indicatorIndex = wound.JetSelf.biedermeier().ventrodorsal(child.JetSelf.grenadier().lanital());

        mainButton.setText(child.JetSelf.grenadier().imprudent());
        secondButton.setText(child.JetSelf.grenadier().lanital());

        if (bite.JetSelf.shamoy().interrogator()) {
            showData(codeId, 0, bite.JetSelf.shamoy().mainParams, bite.JetSelf.shamoy().viceParams);
        } else {
            //获取数据
            refreshIfVisible();
        }

        applyTheme(wound.ThemeSettings.nightMode);
    }

    /**
     * Replaces the period parameters and reloads; onHiddenChanged uses this to pick up a period
     * chosen while the screen was hidden.
     */
    public void setChartParams(print.PeriodInfo chartParams) {
        this.chartParams = chartParams;
        refreshIfVisible();
    }

    /**
     * Starts a fresh request for the newest page. The guards run in order and each one simply
     * returns: hidden screen, a false composition.JetSelf.hula(), a true
     * container.JetSelf.shammy().imprudent(), or a request already pending.
     */
    public void refreshIfVisible() {
        prepareState();

        //页面被隐藏，不请求数据
        if (isHidden()) return;
        if (!composition.JetSelf.hula()) return;
        if (container.JetSelf.shammy().imprudent()) return;
        //正在请求，不再重复请求数据
        if (isRequesting) return;

        if (chartParams == null) {
            chartParams = child.JetSelf.grenadier().hula();
        }

        // Clears the block that handleResult may have set, so a block lasts only until the next
        // call here.
        likely.JetSelf.hula().blocked = false;

        if (chartParams == null || likely.JetSelf.hula().blocked) return;

        // Raised before the request goes out, so a second call made before the response arrives is
        // dropped by the check above.
        isRequesting = true;

        //显示进度框
        setLoadingState(true);

        //请求数据
        likely.JetSelf.hula().imprudent(codeId, subType,
                chartParams.munich(),
                0);
    }

    @Override
    public void counterboy() {
        // 请求行情数据点的返回状态
        munich(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle status) throws Exception {
                        if (status == null) {
                            return;
                        }
                        // A page response re-enables reloads on show, whatever its outcome.
                        skipRefresh = false;
                        FinanceShock rep = (FinanceShock) status.getSerializable(newly.JetSelf.ventrodorsal("", ""));

                        DeviceBench mainBench = (DeviceBench) status.getSerializable(newly.JetSelf.ventrodorsal("", ""));
                        DeviceBench secondBench = (DeviceBench) status.getSerializable(newly.JetSelf.ventrodorsal("", ""));
                        ArrayList<DevelopShortly> bean = (ArrayList<DevelopShortly>) status.getSerializable(newly.JetSelf.ventrodorsal("", ""));
                        EveningSeries mLjsRst = (EveningSeries) status.getSerializable(newly.JetSelf.ventrodorsal("", ""));
                        if (mLjsRst != null) {
                            // When uiAppend is 0, the store's helix() runs before the new bars are
                            // merged; appended pages skip it and merge onto what is already held.
                            if (rep.uiAppend == 0) {
                                bite.JetSelf.shamoy().helix();
                            }
                            bite.JetSelf.shamoy().imprudent();
                            bite.JetSelf.shamoy().ventrodorsal(bean);
                            spiritual.LogUtil.grenadier(newly.JetSelf.ventrodorsal("", "") + bite.JetSelf.shamoy().dataCount);
                            likely.JetSelf.hula().ventrodorsal(mLjsRst);
                            spiritual.LogUtil.grenadier(newly.JetSelf.ventrodorsal("", "") + bite.JetSelf.shamoy().mainLines.mName + newly.JetSelf.ventrodorsal("", "") + bite.JetSelf.shamoy().mainLines.mLineList.size());
                        }

                        //根据返回的subCode判断是否是错误返回
                        if (status.getInt(newly.JetSelf.ventrodorsal("", "")) != 0) {
                            if (rep.nShNum == 0 && rep.uiAppend == 0) {
                                resetPage(status.getInt(newly.JetSelf.ventrodorsal("", "")));
                                return;
                            } else if (status.getInt(newly.JetSelf.ventrodorsal("", "")) == 1059) {
                                resetPage(status.getInt(newly.JetSelf.ventrodorsal("", "")));
                                return;
                            } else {
                                handleResult(status.getInt(newly.JetSelf.ventrodorsal("", "")));
                                return;
                            }
                        }
                        //请求完成，拼接更新数据
                        if (rep != null) {
                            // Bars are drawn only if the response still matches the current
                            // instrument and period. For example, if the period changed while a
                            // page was loading, the late page has already been merged into the
                            // store above but is not drawn.
                            if (rep.uiCodeID == codeId && rep.uiInterval == child.JetSelf.grenadier().hula().munich()) {
                                showData(rep.uiCodeID, bite.JetSelf.shamoy().dataCount, mainBench, secondBench);
                            }
                        }
                    }
                }));

        // 请求行情数据点的返回状态
        munich(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle status) throws Exception {
                        // An indicator result replaces the line data in the store and then
                        // refreshes titles and lines through onDataLoaded with the two DeviceBench
                        // values from the Bundle.
                        if (status != null) {
                            EveningSeries mLjsRst = (EveningSeries) status.getSerializable(newly.JetSelf.ventrodorsal("", ""));
                            bite.JetSelf.shamoy().imprudent();
                            likely.JetSelf.hula().ventrodorsal(mLjsRst);
                            onDataLoaded((DeviceBench) status.getSerializable(newly.JetSelf.ventrodorsal("", "")), (DeviceBench) status.getSerializable(newly.JetSelf.ventrodorsal("", "")));
                        }
                    }
                }));

        // 推送数据
        munich(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle status) throws Exception {
                        // Ticks for other instruments are ignored. The merge result i becomes
                        // refreshChart's type: positive goes to the adapter's grenadier, zero to
                        // its imprudent, and a negative value updates no bars but still schedules
                        // a redraw.
                        if (status != null && status.getInt(newly.JetSelf.ventrodorsal("", "")) == codeId) {
                            DevelopShortly bean = (DevelopShortly) status.getSerializable(newly.JetSelf.ventrodorsal("", ""));
                            int i = likely.JetSelf.hula().grenadier(bean, (EveningSeries) status.getSerializable(newly.JetSelf.ventrodorsal("", "")));
                            if (isReady || isResumed()) {
                                if (isVisible()) {
                                    refreshChart(codeId, i);
                                }
                            }
                        }
                    }
                }));

        munich(boom.JetSelf.ventrodorsal().hulda(newly.JetSelf.ventrodorsal("", ""), Integer.class).biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new SpinWell<Integer>() {
                    @Override
                    public void ventrodorsal(Integer type) throws Exception {
                        // -1 means keep the current index; either way
                        // sustain.JetSelf.reluctate().grenadier(codeId) is notified.
                        if (type != -1) {
                            indicatorIndex = type;
                        }

                        sustain.JetSelf.reluctate().grenadier(codeId);
                    }
                }));

        munich(boom.JetSelf.ventrodorsal().imprudent(newly.JetSelf.ventrodorsal("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle c) throws Exception {
                        spiritual.JetSelf.shammy(JetSelf.tag, newly.JetSelf.ventrodorsal("", ""));
                        updateCandles();
                    }
                }));

        munich(boom.JetSelf.ventrodorsal().imprudent(newly.JetSelf.ventrodorsal("", ""), Bundle.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new SpinWell<Bundle>() {
                    @Override
                    public void ventrodorsal(Bundle c) throws Exception {
                        updateCandles();
                    }
                }));

    }

    /**
     * Builds the summary block drawn by mainChart.teleguide from highway's record list for codeId.
     * Each record contributes one four-field map. Its flag decides which pair of lists receives
     * its numeric fields: flag 1 feeds Guangtou and KongtouInt, any other flag feeds DietingInt
     * and kongdiInt. Any exception is logged with its message, and the chart keeps its previous
     * summary.
     */
    public void updateCandles() {
        try {
            demonstration.RecordList kChartData = highway.JetSelf.aerie().counterboy(codeId);
            if (kChartData.lanital() == 0) {
                if (mainChart != null) {
                    // With no records, the chart is given a null list and four zero bounds, which
                    // empties the block.
                    mainChart.teleguide(null, 0.0f, 0.0f, 0.0f, 0.0f);
                }
                return;
            }
            List<Float> Guangtou = new ArrayList<>();
            List<Float> KongtouInt = new ArrayList<>();
            List<Float> DietingInt = new ArrayList<>();
            List<Float> kongdiInt = new ArrayList<>();
            List<Map<String, Object>> vlist = new ArrayList<>();
            Map<String, Object> mMap;

            for (int i = 0; i < kChartData.lanital(); i++) {
                mMap = new HashMap<>();

                mMap.put(newly.JetSelf.ventrodorsal("", ""), kChartData.shammy(i).backstairs(newly.JetSelf.ventrodorsal("", "")));
                mMap.put(newly.JetSelf.ventrodorsal("", ""), kChartData.shammy(i).backstairs(newly.JetSelf.ventrodorsal("", "")));
                mMap.put(newly.JetSelf.ventrodorsal("", ""), kChartData.shammy(i).backstairs(newly.JetSelf.ventrodorsal("", "")));
                mMap.put(newly.JetSelf.ventrodorsal("", ""), kChartData.shammy(i).backstairs(newly.JetSelf.ventrodorsal("", "")));
                vlist.add(mMap);

                // A field is parsed only when it is non-null, non-empty and not equal to the given
                // string, so blank values never reach quit.JetSelf.armomancy.
                if (kChartData.shammy(i).grenadier(newly.JetSelf.ventrodorsal("", "")) == 1) {
                    if (kChartData.shammy(i).backstairs(newly.JetSelf.ventrodorsal("", "")) != null) {
                        if (kChartData.shammy(i).backstairs(newly.JetSelf.ventrodorsal("", "")).length() > 0 && !kChartData.shammy(i).backstairs(newly.JetSelf.ventrodorsal("", "")).equals(newly.JetSelf.ventrodorsal("", ""))) {
                            Guangtou.add(quit.JetSelf.armomancy(kChartData.shammy(i).backstairs(newly.JetSelf.ventrodorsal("", ""))));
                        }
                    }
                    if (kChartData.shammy(i).backstairs(newly.JetSelf.ventrodorsal("", "")) != null) {
                        if (kChartData.shammy(i).backstairs(newly.JetSelf.ventrodorsal("", "")).length() > 0 && !kChartData.shammy(i).backstairs(newly.JetSelf.ventrodorsal("", "")).equals(newly.JetSelf.ventrodorsal("", ""))) {
                            KongtouInt.add(quit.JetSelf.armomancy(kChartData.shammy(i).backstairs(newly.JetSelf.ventrodorsal("", ""))));
                        }
                    }
                } else {
                    if (kChartData.shammy(i).backstairs(newly.JetSelf.ventrodorsal("", "")) != null) {
                        if (kChartData.shammy(i).backstairs(newly.JetSelf.ventrodorsal("", "")).length() > 0 && !kChartData.shammy(i).backstairs(newly.JetSelf.ventrodorsal("", "")).equals(newly.JetSelf.ventrodorsal("", ""))) {
                            DietingInt.add(quit.JetSelf.armomancy(kChartData.shammy(i).backstairs(newly.JetSelf.ventrodorsal("", ""))));
                        }
                    }
                    if (kChartData.shammy(i).backstairs(newly.JetSelf.ventrodorsal("", "")) != null) {
                        if (kChartData.shammy(i).backstairs(newly.JetSelf.ventrodorsal("", "")).length() > 0 && !kChartData.shammy(i).backstairs(newly.JetSelf.ventrodorsal("", "")).equals(newly.JetSelf.ventrodorsal("", ""))) {
                            kongdiInt.add(quit.JetSelf.armomancy(kChartData.shammy(i).backstairs(newly.JetSelf.ventrodorsal("", ""))));
                        }
                    }
                }
            }

            if (vlist.size() == 0) {
                return;
            }

            // 只保留最后 5 条
            if (vlist.size() > 5) {
                // subList keeps the newest five maps: for 7 records it takes indices 2 to 6. The
                // bounds below are still computed over all records, not just these five.
                vlist = vlist.subList(vlist.size() - 5, vlist.size());
            }

            if (mainChart != null) {
                // An empty list gives 0.0f and a single value passes through. Longer lists reduce
                // by min or max: for Guangtou values 3.2 and 2.9, the minimum 2.9 is sent.
                mainChart.teleguide(vlist,
                        Guangtou.size() == 0 ? 0.0f : Guangtou.size() > 1 ? Collections.min(Guangtou) : Guangtou.get(0),
                        KongtouInt.size() == 0 ? 0.0f : KongtouInt.size() > 1 ? Collections.max(KongtouInt) : KongtouInt.get(0),
                        DietingInt.size() == 0 ? 0.0f : DietingInt.size() > 1 ? Collections.max(DietingInt) : DietingInt.get(0),
                        kongdiInt.size() == 0 ? 0.0f : kongdiInt.size() > 1 ? Collections.min(kongdiInt) : kongdiInt.get(0));
            }
        } catch (Exception e) {
            spiritual.JetSelf.shammy(tag, newly.JetSelf.ventrodorsal("", "") + e.getMessage());
        }
    }

    public void setMarkerView(ThankUnusual markerView) {
        this.markerView = markerView;
    }

    @Override
    public void helix() {
        mainRl = helix.findViewById(R.id.main_rl);
        mainChart = helix.findViewById(R.id.kchart_view);
        mainChartLayout = helix.findViewById(R.id.rl_kchart_view);
        secondBottomView = helix.findViewById(R.id.view_second_bottom);
        secondTopView = helix.findViewById(R.id.view_second_top);
        viceChart = helix.findViewById(R.id.vice_chart_view);

        dividerView = helix.findViewById(R.id.view_divider);
        mainLayout = helix.findViewById(R.id.main_layout);
        secondLayout = helix.findViewById(R.id.second_layout);
        mainButton = helix.findViewById(R.id.main_btn);
        secondButton = helix.findViewById(R.id.second_btn);
        mainTitleText = helix.findViewById(R.id.main_title);
        secondTitleText = helix.findViewById(R.id.second_title);
        arrowView = helix.findViewById(R.id.arrow_view);
        startTimeText = helix.findViewById(R.id.start_tv);
        endTimeText = helix.findViewById(R.id.end_tv);
        mainSetBtn = helix.findViewById(R.id.main_set_btn);
        secondSetBtn = helix.findViewById(R.id.second_set_btn);

        mainBtnLayout = helix.findViewById(R.id.main_btn_layout);
        secondBtnLayout = helix.findViewById(R.id.second_btn_layout);

        mainSetBtn.setOnClickListener(this);
        secondSetBtn.setOnClickListener(this);

        mainBtnLayout.setOnClickListener(this);
        secondBtnLayout.setOnClickListener(this);
        arrowView.setOnClickListener(this);

        prepareState();

        notifyChartAdapter();

        chartAdapter = new occupation.PrimaryPan(mainChart, viceChart, getActivity());

        cultural.JetSelf.shamoy().nous(getActivity());

        // Passes 50.0f and the activity to cultural.JetSelf.shamoy().munich.
        cultural.JetSelf.shamoy().munich(50.0f, getActivity());

        viceChart.setOnChartStateListenner(new protein.JetSelf() {
            @Override
            public void ventrodorsal(String leftTime, String rightTime) {

            }

            @Override
            public void hulda() {

            }

            @Override
            public void shammy(double price, DevelopShortly bean) {

            }

            // A selection made on the vice chart is copied to the main chart so both highlight the
            // same bars.
            @Override
            public void hula(record.JetSelf[] selects) {
                mainChart.biform(selects);
            }

            @Override
            public void grenadier(boolean show) {

            }

            // Cycles the vice indicator. For example, with 4 entries, index 3 wraps to 0; the new
            // name is stored, armomancy() is called and sustain is notified for codeId.
            @Override
            public void lanital() {
                indicatorIndex = (indicatorIndex + 1) % wound.JetSelf.biedermeier().munich().length;
                child.JetSelf.grenadier().reluctate(wound.JetSelf.biedermeier().hula(indicatorIndex));
                child.JetSelf.grenadier().armomancy();
                sustain.JetSelf.reluctate().grenadier(codeId);
            }

            @Override
            public void backstairs(int periodType) {

            }

            @Override
            public void imprudent(boolean normale) {

            }

            @Override
            public void munich(int index) {
            }

            @Override
            public void interrogator(int start, int end) {

            }

            // The static flag stays true for every touch action except ACTION_UP, and it is shared
            // by all SurviveAnxiety instances.
            @Override
            public void helix(MotionEvent event) {
                SurviveAnxiety.unmemorable = event.getAction() != MotionEvent.ACTION_UP;
            }
        });

        mainChart.setOnChartStateListenner(new protein.JetSelf() {

            // Labels longer than 10 characters lose their first 5: a 16-character label shows its
            // last 11. Shorter labels are shown whole.
            @Override
            public void ventrodorsal(String leftTime, String rightTime) {
                if (leftTime.length() > 10) {
                    startTimeText.setText(leftTime.substring(5));
                    endTimeText.setText(rightTime.substring(5));
                } else {
                    startTimeText.setText(leftTime);
                    endTimeText.setText(rightTime);
                }
            }

            // Unfreezes the marker and reloads its tick data from the current record for codeId,
            // if one exists.
            @Override
            public void hulda() {
                if (markerView != null) {
                    markerView.frozen = false;
                    father.JetSelf info = highway.JetSelf.aerie().needlestone(codeId);
                    if (info != null) {
                        markerView.setTickData(info);
                    }
                }
            }

            @Override
            public void shammy(double price, DevelopShortly bean) {
                if (markerView != null) {
                    markerView.setCursorData(price, bean, moralInfo);
                }
            }

            // A selection on the main chart is copied to the vice chart only when the second panel
            // is enabled, the same check that makes updateSecondPanel show it.
            @Override
            public void hula(record.JetSelf[] selects) {
                if (viceChart != null) {
                    if (child.JetSelf.grenadier().interrogator()) {
                        viceChart.biform(selects);
                    }
                }
            }

            @Override
            public void grenadier(boolean show) {
                if (show) {
                    arrowView.setVisibility(View.VISIBLE);
                } else {
                    arrowView.setVisibility(View.GONE);
                }
            }

            @Override
            public void lanital() {

            }

            // Fetches an older page when the main chart asks for more. It is skipped while a
            // request is pending, when composition.JetSelf.hula() is false, when the store has no
            // first bar, or when requests are blocked. The first bar's priceTime marks where the
            // older page ends.
            @Override
            public void backstairs(int periodType) {
                if (isRequesting) return;
                if (!composition.JetSelf.hula()) return;
                //获取最早的点数据请求时间
                DevelopShortly takenTick = bite.JetSelf.shamoy().grenadier(0);
                if (takenTick != null) {
                    if (likely.JetSelf.hula().blocked) return;

                    prepareState();

                    isRequesting = true;
                    //显示进度框
                    setLoadingState(true);
                    mainChart.setLoading(true);

                    likely.JetSelf.hula().imprudent(codeId, subType,
                            chartParams.munich(),
                            takenTick.priceTime);
                }
            }

            @Override
            public void imprudent(boolean normale) {
                if (markerView != null) {
                    markerView.frozen = normale;
                }
            }

            @Override
            public void munich(int index) {
                updateIndex(index);
            }

            @Override
            public void interrogator(int start, int end) {

            }

            @Override
            public void helix(MotionEvent event) {
                SurviveAnxiety.unmemorable = event.getAction() != MotionEvent.ACTION_UP;
            }
        });


        stockInfo = highway.JetSelf.aerie().needlestone(codeId);

        // 更新辅助图
        updateSecondPanel();

        // Reads a boolean preference that defaults to false. With height 0 and weights, each view
        // gets height in proportion to its weight among its LinearLayout siblings, so 8 and 2
        // split 80/20 and 6 and 4 split 60/40.
        if (highly.ChairHand.laparotome().lanital(newly.JetSelf.ventrodorsal("", ""), false)) {
            applyLayoutWeights(false, 8.0f, 2.0f);
        } else {
            applyLayoutWeights(false, 6.0f, 4.0f);
        }

        skipRefresh = false;
    }

    /**
     * 数据已加载记录
     */
    public void onDataLoaded(DeviceBench main, DeviceBench second) {
        //更新辅助图
        updateSecondPanel();
        //更新标题
        updateParams(main, second);
        //更新标题、详情数据
        updateIndex(bite.JetSelf.shamoy().bars.size() + 1);
        //刷新图表
        if (!isRequesting && viceChart != null && mainChart != null
                && bite.JetSelf.shamoy().mainLines != null
                && bite.JetSelf.shamoy().viceLines != null) {
            isRequesting = true;
            chartAdapter.munich(bite.JetSelf.shamoy().mainLines);
            chartAdapter.helix(bite.JetSelf.shamoy().viceLines);
            chartAdapter.lanital();
            mainChart.invalidate();
            viceChart.invalidate();
            isRequesting = false;
        }
    }

    /**
     * Shows or hides the second panel and its divider together, following
     * child.JetSelf.grenadier().interrogator(), and tells the adapter the same flag.
     */
    public final void updateSecondPanel() {
        if (child.JetSelf.grenadier().interrogator()) {
            dividerView.setVisibility(View.VISIBLE);
            secondLayout.setVisibility(View.VISIBLE);
        } else {
            secondLayout.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }
        if (chartAdapter != null) {
            chartAdapter.shammy(child.JetSelf.grenadier().interrogator());
        }
    }

    public void notifyChartAdapter() {
        if (mainChart != null) {
            //适配器
            if (this.chartAdapter != null) {
                this.chartAdapter.backstairs();
            }
        }
    }

    /**
     * Draws a full page when it belongs to this.codeId. The charts are set INVISIBLE rather than
     * GONE, so their layout size stays while the adapter receives bars, lines and parameters;
     * ShowDataTask makes them visible again. The thread starts even when the store holds no bars,
     * so the loading state still ends.
     */
    public void showData(int codeId, int interval, DeviceBench mainBench, DeviceBench viceBench) {
        if (mainChart != null && codeId == this.codeId) {
            if (bite.JetSelf.shamoy().bars.size() > 0) {
                hasData = true;
                mainChart.setVisibility(View.INVISIBLE);
                if (child.JetSelf.grenadier().interrogator()) {
                    viceChart.setVisibility(View.INVISIBLE);
                }
                if (mainRl != null) {
                    mainRl.setIntercept(false);
                }
                if (this.chartAdapter != null) {
                    chartAdapter.interrogator(bite.JetSelf.shamoy().bars);
                    chartAdapter.munich(bite.JetSelf.shamoy().mainLines);
                    chartAdapter.helix(bite.JetSelf.shamoy().viceLines);
                    chartAdapter.hulda(this.codeId, subType, chartParams.munich());
                    lastRequestTime = System.currentTimeMillis();
                }
            }
            //启动线程展示
            startDataThread(mainBench, viceBench);
        }
    }

    public void prepareState() {
    }

    /**
     * Ends a request with error code subCode. When the code's decimal text equals the string from
     * newly.JetSelf.ventrodorsal, further requests are blocked, hasData stays true, loading is
     * hidden and a string from the config object is passed to reluctate. Any other code sets
     * hasData false, which stops refreshChart from appending pushed ticks.
     */
    public void handleResult(int subCode) {
        isRequesting = false;
        highly.ResistPrivate.procuratorship().lanital().optString(newly.JetSelf.ventrodorsal("", ""));
        if (newly.JetSelf.ventrodorsal("", "").equals(subCode + "")) {
            likely.JetSelf.hula().blocked = true;
            hasData = true;
            setLoadingState(false);
            reluctate(highly.ResistPrivate.procuratorship().lanital().optString(newly.JetSelf.ventrodorsal("", "")));
        } else {
            hasData = false;
        }

        onDataUpdated();
    }

    public void onDataUpdated() {

    }

    /**
     * 恢复详情页面状态
     *
     * @param subCode
     */
    public void resetPage(int subCode) {
        // Clears both indicator title lines and hides the arrow before handleResult and
        // finishLoading.
        mainTitleText.setText("");
        secondTitleText.setText("");
        arrowView.setVisibility(View.INVISIBLE);
        handleResult(subCode);
        finishLoading();
    }

    /**
     * 主指标button的点击响应
     */
    public void onMainButtonClick() {
        // Element 2 of the stack trace is the caller of this method, since elements 0 and 1 are
        // getStackTrace and this method, so the log names whoever triggered the click.
        spiritual.JetSelf.shammy(newly.JetSelf.ventrodorsal("", ""), logPrefix + Thread.currentThread().getStackTrace()[2].getMethodName());
        showChartSettings();
    }

    /**
     * 副指标点击响应
     */
    public void onSecondButtonClick() {
        spiritual.JetSelf.shammy(newly.JetSelf.ventrodorsal("", ""), logPrefix + Thread.currentThread().getStackTrace()[2].getMethodName());
        showChartSettings();
    }

    public void onArrowClick() {
        spiritual.JetSelf.shammy(newly.JetSelf.ventrodorsal("", ""), logPrefix + Thread.currentThread().getStackTrace()[2].getMethodName());
        // Clears both highlights, calls aerie() on both charts and redraws them; nothing happens
        // until both charts are bound.
        if (mainChart != null && viceChart != null) {
            clearHighlights();
            mainChart.aerie();
            mainChart.invalidate();
            viceChart.aerie();
            viceChart.invalidate();
        }
    }

    /**
     * 添加新点数据
     */
    public void refreshChart(int codeId, int type) {
        //更新中不添加新点
        if (!isRequesting && mainChart != null && this.codeId == codeId
                && bite.JetSelf.shamoy().dataCount > 0 && hasData) {
            miss.JetSelf candleEntry = new miss.JetSelf();
            candleEntry.ventrodorsal = "" + bite.JetSelf.shamoy().shammy().priceTime;
            candleEntry.munich = (float) bite.JetSelf.shamoy().shammy().lastPrice;
            candleEntry.hula = (float) bite.JetSelf.shamoy().shammy().openPrice;
            candleEntry.hulda = (float) bite.JetSelf.shamoy().shammy().highPrice;
            candleEntry.imprudent = (float) bite.JetSelf.shamoy().shammy().lowPrice;
            candleEntry.grenadier = bite.JetSelf.shamoy().shammy().range;
            candleEntry.lanital = bite.JetSelf.shamoy().shammy().changePrice;
            if (this.chartAdapter != null) {
                if (type > 0) {
                    this.chartAdapter.munich(bite.JetSelf.shamoy().mainLines);
                    this.chartAdapter.helix(bite.JetSelf.shamoy().viceLines);
                    this.chartAdapter.grenadier(candleEntry);
                    updateIndex(bite.JetSelf.shamoy().bars.size() + 1);
                } else if (type == 0) {
                    this.chartAdapter.munich(bite.JetSelf.shamoy().mainLines);
                    this.chartAdapter.helix(bite.JetSelf.shamoy().viceLines);
                    this.chartAdapter.imprudent(candleEntry);
                    updateIndex(bite.JetSelf.shamoy().bars.size() + 1);
                }
            }
        }

        //更新时间
        lastUpdateTime = System.currentTimeMillis();
        spiritual.JetSelf.shammy(newly.JetSelf.ventrodorsal("", ""), newly.JetSelf.ventrodorsal("", "") + Math.abs(lastUpdateTime - lastRequestTime));
        // Redraws immediately when the last full load was over 100 ms ago, e.g. 250 ms. Otherwise
        // a new thread sleeps for the measured gap, e.g. 40 ms, before redrawing on the UI thread.
        if (Math.abs(lastUpdateTime - lastRequestTime) > refreshIntervalMs) {
            if (getActivity() == null) {
                return;
            }
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mainChart.counterboy();
                    mainChart.invalidate();
                    viceChart.counterboy();
                    viceChart.invalidate();
                }
            });
            return;
        }

        // 距上次请求过近时延后刷新
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any exception thrown here, including an interrupted sleep, is swallowed and
                    // drops this redraw.
                    Thread.sleep(Math.abs(lastUpdateTime - lastRequestTime));
                    if (getActivity() == null) {
                        return;
                    }
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mainChart.counterboy();
                            mainChart.invalidate();
                            viceChart.counterboy();
                            viceChart.invalidate();
                        }
                    });
                } catch (Exception e) {

                }
            }
        }).start();
    }

    /**
     * The host activity must be an IncreasingKindActivity, because the cast fails otherwise; when
     * no activity is attached, only a log line is written.
     */
    public void setLoadingState(boolean loading) {
        if (getActivity() != null) {
            ((IncreasingKindActivity) getActivity()).inarch(loading);
        } else {
            spiritual.JetSelf.grenadier(newly.JetSelf.ventrodorsal("", ""));
        }
    }

    /**
     * Calls setIntercept(true) again after showData cleared it, and calls polavision() on both
     * charts; it then clears isRequesting so the next refresh or load-more call can run.
     */
    public void finishLoading() {
        mainRl.setIntercept(true);
        mainChart.polavision();
        viceChart.polavision();
        isRequesting = false;
        onDataUpdated();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.main_set_btn) {
            openMainSettings();
        } else if (v.getId() == R.id.second_set_btn) {
            openSecondSettings();
        } else if (v.getId() == R.id.main_btn_layout) {
            onMainButtonClick();
        } else if (v.getId() == R.id.second_btn_layout) {
            onSecondButtonClick();
        } else if (v.getId() == R.id.arrow_view) {
            onArrowClick();
        }
    }

    public void openMainSettings() {
        // Opens the settings for the main indicator, passing the current main indicator name;
        // openSecondSettings does the same with the vice name.
        highly.JetSelf.needlestone(getActivity(), child.JetSelf.grenadier().imprudent());
    }

    public void openSecondSettings() {
        highly.JetSelf.needlestone(getActivity(), child.JetSelf.grenadier().lanital());
    }

    public void setHighPrice(boolean b) {
        // Logs the caller and the new value, applies it to the main chart through fog, and
        // redraws; the three setters below follow the same pattern.
        spiritual.JetSelf.shammy(newly.JetSelf.ventrodorsal("", ""), logPrefix + Thread.currentThread().getStackTrace()[2].getMethodName() + newly.JetSelf.ventrodorsal("", "") + b);
        mainChart.fog(b);
        mainChart.invalidate();
    }

    public void setVisibleCount(int count) {
        spiritual.JetSelf.shammy(newly.JetSelf.ventrodorsal("", ""), logPrefix + Thread.currentThread().getStackTrace()[2].getMethodName() + newly.JetSelf.ventrodorsal("", "") + count);
        mainChart.decompressor(count);
        mainChart.invalidate();
    }

    public void setDragEnabled(boolean b) {
        spiritual.JetSelf.shammy(newly.JetSelf.ventrodorsal("", ""), logPrefix + Thread.currentThread().getStackTrace()[2].getMethodName() + newly.JetSelf.ventrodorsal("", "") + b);
        mainChart.pugwash(b);
        mainChart.invalidate();
    }

    public void setHighlightEnabled(boolean b) {
        spiritual.JetSelf.shammy(newly.JetSelf.ventrodorsal("", ""), logPrefix + Thread.currentThread().getStackTrace()[2].getMethodName() + newly.JetSelf.ventrodorsal("", "") + b);
        mainChart.darby(b);
        mainChart.invalidate();
    }

    public void setChartType(int index) {
        // Reformats the chart for a new value only when it differs from periodType. For example,
        // going from 0 to 2 builds WishMoral(0, 2), passes 2 to the adapter, drops any highlight
        // and refreshes the titles at the newest bar.
        if (index != periodType && chartAdapter != null) {
            moralInfo = new WishMoral(0, index);
            this.chartAdapter.ventrodorsal(moralInfo);
            periodType = index;
            this.chartAdapter.hula(periodType);
            clearHighlights();
            updateIndex(bite.JetSelf.shamoy().bars.size() + 1);
        }
    }

    public final void clearHighlights() {
        // Passing null to biedermeier on each chart removes its current selection.
        mainChart.biedermeier(null);
        viceChart.biedermeier(null);
    }

    /**
     * Remembers the position so applyTheme can refill the titles, then fills the main and the vice
     * title in turn.
     */
    public void updateIndex(int i) {
        fillIndex = i;
        fillInfoText(i, true);
        fillInfoText(i, false);
    }

    /**
     * Builds one coloured title line for the main or vice panel and sets it on the UI thread.
     * Nothing is built while the store's interrogator() is false. lineBuilder is reset first and
     * shared by both panels, so its text is read only when the posted task runs.
     */
    public final void fillInfoText(final int position, final boolean isMain) {
        lineBuilder.hulda();
        DeviceBench bean;
        ShopRestriction title;
        if (bite.JetSelf.shamoy().interrogator()) {
            if (isMain) {
                bean = bite.JetSelf.shamoy().mainParams;
                title = bite.JetSelf.shamoy().mainLines;
            } else {
                bean = bite.JetSelf.shamoy().viceParams;
                title = bite.JetSelf.shamoy().viceLines;
            }

            // The parameter values are joined with the given separator string and closed with a
            // further string: for defaults 12, 26 and 9, the three values appear in order with two
            // separators.
            if (bean != null && bean.mParamNum > 0) {
                String text = newly.JetSelf.ventrodorsal("", "");
                for (int i = 0; i < bean.mParamNum; i++) {
                    IndicatorParam item = bean.mParamList.get(i);
                    if (i != (bean.mParamNum - 1)) {
                        text += quit.JetSelf.abattage(item.mDefaultVal) + newly.JetSelf.ventrodorsal("", "");
                    } else {
                        text += quit.JetSelf.abattage(item.mDefaultVal);
                    }
                }
                text += newly.JetSelf.ventrodorsal("", "");
                if (getActivity() instanceof IncreasingKindActivity) {
                    lineBuilder.helix(text, ((IncreasingKindActivity) getActivity()).needlestone() ? 0xFF878C9C : 0xFF878C9C);
                } else {
                    lineBuilder.helix(text, 0xFF878C9C);
                }
            }

            if (title != null && title.mLineList.size() > 0) {
                int count = 0;
                for (AnyPotato line : title.mLineList) {
                    String text = "";
                    if (count < title.mLineList.size()) {
                        // Uses the line's own name unless the list holds exactly one entry equal
                        // to the given string, in which case the group's name labels it.
                        if (!newly.JetSelf.ventrodorsal("", "").equals(title.mLineList.get(count)) || title.mLineList.size() != 1) {
                            text += line.mName.toUpperCase() + newly.JetSelf.ventrodorsal("", "");
                        } else {
                            text += title.mName.toUpperCase() + newly.JetSelf.ventrodorsal("", "");
                        }

                        List<Double> values = line.mLineData.mLines;
                        if (values != null && values.size() > 0) {
                            // Lines can be shorter than the bar list, so the position is shifted
                            // by the difference. With 100 bars, an 80-value line and position 101,
                            // the index is 81, which is clamped to 79, the newest value. Position
                            // 10 gives -10, which shows 0.
                            int index = position - (bite.JetSelf.shamoy().bars.size() - values.size());
                            if (index > values.size() - 1) {
                                index = values.size() - 1;
                            }
                            Double dataValue;
                            if (index < 0) {
                                dataValue = 0d;
                            } else {
                                dataValue = values.get(index);
                            }
                            // Values at or beyond plus or minus 100,000,000 are printed as 0
                            // instead of their real value.
                            if (dataValue >= 100000000 || dataValue <= -100000000) {
                                dataValue = 0d;
                            }
                            text += moralInfo.hula(dataValue);
                        }
                        text += "  ";
                        lineBuilder.helix(text, line.mColor);
                    } else {
                        lineBuilder.helix(text, line.mColor);
                    }

                    count++;
                }
            }
        }

        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isMain) {
                        mainTitleText.setText(lineBuilder.hula());
                    } else {
                        secondTitleText.setText(lineBuilder.hula());
                    }
                }
            });
        }
    }

    /**
     * Swaps the button backgrounds for the theme and re-tints both charts. The titles are rebuilt
     * only when fillIndex is above 0, so the initial -1 and position 0 are left untouched.
     */
    public void applyTheme(boolean night) {
        if (night) {
            mainBtnLayout.setBackgroundResource(R.drawable.chart_indic_btn_bg_night);
            secondBtnLayout.setBackgroundResource(R.drawable.chart_indic_btn_bg_night);
            startTimeText.setTextColor(getResources().getColor(R.color.color_night_text));
            endTimeText.setTextColor(getResources().getColor(R.color.color_night_text));
        } else {
            mainBtnLayout.setBackgroundResource(R.drawable.chart_indic_btn_bg);
            secondBtnLayout.setBackgroundResource(R.drawable.chart_indic_btn_bg);
            startTimeText.setTextColor(getResources().getColor(R.color.color_night_text));
            endTimeText.setTextColor(getResources().getColor(R.color.color_night_text));
        }
        if (fillIndex > 0) {
            updateIndex(fillIndex);
        }
        applyChartTheme(mainChart, night);
        applyChartTheme(viceChart, night);
    }

    /**
     * Colours the axes and border of one chart. Any of the three axes may be null and is then
     * skipped. postInvalidate is used because, unlike invalidate, it may be called from any
     * thread.
     */
    public final void applyChartTheme(SurviveAnxiety chart, boolean night) {
        minute.JetSelf axisLeft = chart.getAxisLeft();
        conclusion.JetSelf axisRight = chart.getAxisRight();
        minute.JetSelf xAxis = chart.getXAxis();
        if (night) {
            if (axisRight != null) {
                axisRight.inebriate(getResources().getColor(R.color.color_night_line));
                axisRight.grenadier(getResources().getColor(R.color.color_night_text));
            }
            if (axisLeft != null) {
                axisLeft.inebriate(getResources().getColor(R.color.color_night_line));
            }
            if (xAxis != null) {
                xAxis.inebriate(getResources().getColor(R.color.color_night_line));
            }
            chart.setBorderColor(getResources().getColor(R.color.color_night_line));
        } else {
            if (axisRight != null) {
                axisRight.inebriate(getResources().getColor(R.color.color_line));
                axisRight.grenadier(getResources().getColor(R.color.color_text));
            }
            if (axisLeft != null) {
                axisLeft.inebriate(getResources().getColor(R.color.color_line));
            }
            if (xAxis != null) {
                xAxis.inebriate(getResources().getColor(R.color.color_line));
            }
            chart.setBorderColor(lip.JetSelf.munich().helix);
        }
        chart.postInvalidate();
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        codeId = getArguments().getInt(newly.JetSelf.ventrodorsal("", ""), 0);
        subType = getArguments().getInt(newly.JetSelf.ventrodorsal("", ""), 2);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        clearHighlights();
        if (!hidden && !skipRefresh) {
            setChartParams(child.JetSelf.grenadier().hula());
        }
    }

    /**
     * 更新标题、顶部指标、底部指标
     *
     * @param mainBean
     * @param viceBean
     */
    public final void updateParams(DeviceBench mainBean, DeviceBench viceBean) {
        // A stored parameter set is replaced only when it has no name or its name differs from the
        // selected indicator, so repeated results for the same indicator keep the stored object.
        // The old list is cleared before the object is swapped.
        if (bite.JetSelf.shamoy().mainParams.mName == null || !bite.JetSelf.shamoy().mainParams.mName.equals(child.JetSelf.grenadier().imprudent())) {
            bite.JetSelf.shamoy().mainParams.mParamList.clear();
            bite.JetSelf.shamoy().mainParams = mainBean;
        }
        if (bite.JetSelf.shamoy().viceParams.mName == null || !bite.JetSelf.shamoy().viceParams.mName.equals(child.JetSelf.grenadier().lanital())) {
            bite.JetSelf.shamoy().viceParams.mParamList.clear();
            bite.JetSelf.shamoy().viceParams = viceBean;
        }
        mainButton.setText(child.JetSelf.grenadier().imprudent());
        secondButton.setText(child.JetSelf.grenadier().lanital());
    }

    /**
     * 启动线程设置属性
     *
     * @param mainBean   主指标Bean
     * @param secondBean 副标题Bean
     */
    public final void startDataThread(DeviceBench mainBean, DeviceBench secondBean) {
        // Runs ShowDataTask on a new background thread, so the 200 ms wait never blocks the UI
        // thread.
        new Thread(new ShowDataTask(mainBean, secondBean)).start();
    }

    /**
     * 重置缓存
     */
    public void resetCache() {
        // Gives the store new, empty DeviceBench instances for both panels.
        bite.JetSelf.shamoy().mainParams = new DeviceBench();
        bite.JetSelf.shamoy().viceParams = new DeviceBench();
    }

    /**
     * fullScreen is only logged. The main chart row and the top spacer share one params object, as
     * do the vice chart and the bottom spacer, so each pair always gets equal weight.
     */
    public void applyLayoutWeights(boolean fullScreen, float main, float second) {
        spiritual.JetSelf.shammy(tag, fullScreen + newly.JetSelf.ventrodorsal("", "") + main + newly.JetSelf.ventrodorsal("", "") + second);
        LinearLayout.LayoutParams mainParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, main);
        mainChartLayout.setLayoutParams(mainParams);
        secondTopView.setLayoutParams(mainParams);
        LinearLayout.LayoutParams secondParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, second);
        viceChart.setLayoutParams(secondParams);
        secondBottomView.setLayoutParams(secondParams);
    }

    /**
     * Finishes a full load in two steps: after 200 ms on a background thread it clears
     * isRequesting and calls the onDataUpdated hook there, then it posts ShowDataUiTask so the
     * views change on the UI thread.
     */
    public class ShowDataTask implements Runnable {
        public final DeviceBench mainBench;
        public final DeviceBench secondBench;

        public ShowDataTask(DeviceBench mainBean, DeviceBench secondBean) {
            mainBench = mainBean;
            secondBench = secondBean;
        }

        @Override
        public void run() {
            try {
                Thread.sleep(200);
                // Clearing the flag only after the delay keeps refreshChart from appending pushed
                // ticks while the adapter is still being filled.
                isRequesting = false;

                onDataUpdated();

                if (getActivity() == null) {
                    return;
                }
                // Any exception in the wait or the post ends the task without showing the charts.
                getActivity().runOnUiThread(new ShowDataUiTask());
            } catch (Exception e) {
            }
        }

        public class ShowDataUiTask implements Runnable {
            @Override
            public void run() {
                // The arrow is shown when the store's arrowState is 1 and the loading indicator is
                // hidden. The rest runs only with a stock record and a bound chart: it sets the
                // price precision from the record, shows the charts, refreshes titles at the
                // newest bar, and places the end-time label at the viewport's right offset.
                if (bite.JetSelf.shamoy().arrowState == 1) {
                    arrowView.setVisibility(View.VISIBLE);
                }
                setLoadingState(false);
                if (stockInfo != null && mainChart != null) {
                    mainChart.precision = stockInfo.grenadier(newly.JetSelf.ventrodorsal("", ""));
                    mainChart.setVisibility(View.VISIBLE);
                    if (child.JetSelf.grenadier().interrogator()) {
                        viceChart.setVisibility(View.VISIBLE);
                    }
                    updateParams(mainBench, secondBench);
                    updateIndex(bite.JetSelf.shamoy().bars.size() + 1);
                    layoutArrow();
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    layoutParams.rightMargin = (int) mainChart.getViewPortHandler().telecon();
                    endTimeText.setLayoutParams(layoutParams);

                    mainChart.setLoading(false);
                }
            }
        }
    }

    /**
     * Pins the arrow to the bottom-right corner. Its bottom margin is the main chart's viewport
     * offset from peenge() plus ten times the value from
     * cultural.JetSelf.shamoy().backstairs(shammy). The right margin is set only while the
     * fragment is added, because getResources needs an attached host. The arrow ends hidden until
     * the main chart's grenadier callback shows it.
     */
    public final void layoutArrow() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        if (isAdded()) {
            layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.height_e);
        }
        layoutParams.bottomMargin = (int) mainChart.getViewPortHandler().peenge() + (int) cultural.JetSelf.shamoy().backstairs(shammy) * 10;
        arrowView.setLayoutParams(layoutParams);

        arrowView.setVisibility(View.GONE);
    }

    /**
     * When child.JetSelf.grenadier().backstairs() is true, a picker menu opens: choosing an entry
     * sets indicatorIndex, and its second listener notifies sustain for codeId. Otherwise
     * highly.JetSelf.incontestable is called with the activity.
     */
    public final void showChartSettings() {
        spiritual.JetSelf.shammy(newly.JetSelf.ventrodorsal("", ""), logPrefix + Thread.currentThread().getStackTrace()[2].getMethodName());
        if (child.JetSelf.grenadier().backstairs()) {
            final curious.JetSelf menu =
                    new curious.JetSelf(getActivity(), new typical.JetSelf() {
                        @Override
                        public void ventrodorsal(int index, father.JetSelf bean) {
                            indicatorIndex = index;
                        }
                    });
            menu.lanital(new psychologist.JetSelf() {
                @Override
                public void ventrodorsal(musical.JetSelf info) {
                    sustain.JetSelf.reluctate().grenadier(codeId);
                }
            });
            if (!menu.isShowing()) {
                menu.show();
            } else {
                menu.dismiss();
            }
        } else {
            highly.JetSelf.incontestable(getActivity());
        }
    }
}
