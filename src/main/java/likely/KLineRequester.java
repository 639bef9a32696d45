/*
 * Turns K-line answers and pushes into KLineStore state and sends requests through
 * sustain.JetSelf. loadSeries copies a series' main and sub indicator lines into the store.
 * pushBar compares a pushed bar's priceTime with the store's latest quote, then replaces the last
 * bar or appends a new one and merges the last indicator point through mergeLast. getInstance
 * lazily creates the single shared instance.
 */
package likely;

import bite.KLineStore;

import elementary.pound.generally.train.DevelopShortly;

import grain.critic.connect.youth.KLineSeries;
import grain.critic.son.distant.IndicatorData;

import java.util.ArrayList;

import joke.hang.teenager.sample.IndicatorLine;

/**
 * K线应答与推送的处理：把指标线放进 {@link KLineStore}，把推送的K线追加为新的一根或更新最后一根。
 */
public class KLineRequester {

    public static KLineRequester instance;

    /** 正在请求历史K线时为 true，不再发起加载更多 */
    public boolean blocked = false;

    public static synchronized KLineRequester getInstance() {
        if (instance == null) {
            // Created as likely.JetSelf so that the cast in JetSelf.hula holds.
            instance = new JetSelf();
        }
        return instance;
    }

    /**
     * 一次应答或推送所带的指标序列：代码、根数（负数为从最新一根往前数）、起始时间、是否追加在前。
     * 指标线由行情核心算出填入；这里的核心是替身（sustain.JetSelf），算不出指标，主图、副图各是一份空的指标数据。
     */
    public KLineSeries series(int codeId, int num, int startTime, int fromHead) {
        KLineSeries series = new KLineSeries();
        series.uCodeID = codeId;
        series.nNum = num;
        series.uStartTime = startTime;
        series.uFromHead = fromHead;
        series.superIndic = new IndicatorData();
        series.secondIndic = new IndicatorData();
        return series;
    }

    /** 应答带回的主图、副图指标线 */
    public void loadSeries(KLineSeries series) {
        if (series == null) {
            return;
        }
        KLineStore store = KLineStore.getInstance();
        if (series.superIndic != null) {
            store.mainLines.copyFrom(series.superIndic);
        }
        if (series.secondIndic != null) {
            store.viceLines.copyFrom(series.secondIndic);
        }
    }

    /**
     * 推送一根K线。
     *
     * @return 1 比最新一根新，追加；0 与最新一根同一时间，更新；-1 没有数据或比最新一根旧，不处理
     */
    public int pushBar(DevelopShortly bar, KLineSeries series) {
        KLineStore store = KLineStore.getInstance();
        DevelopShortly latest = store.latestQuote();
        // Example: with the latest bar at 1000, a bar at 990 returns -1, a bar at 1000 replaces
        // the last bar and returns 0, and a bar at 1060 is appended, raises dataCount and returns
        // 1.
        if (bar == null || latest == null || bar.priceTime < latest.priceTime) {
            return -1;
        }
        if (bar.priceTime == latest.priceTime) {
            // Once any bar has been pushed, the last bar lives in pushBars; otherwise it is in
            // bars.
            ArrayList<DevelopShortly> list = store.pushBars.isEmpty() ? store.bars : store.pushBars;
            list.set(list.size() - 1, bar);
            if (series != null) {
                mergeLast(store.mainLines, series.superIndic, false);
                mergeLast(store.viceLines, series.secondIndic, false);
            }
            return 0;
        }
        store.pushBars.add(bar);
        store.dataCount++;
        if (series != null) {
            mergeLast(store.mainLines, series.superIndic, true);
            mergeLast(store.viceLines, series.secondIndic, true);
        }
        return 1;
    }

    /** 用推送指标的最新值追加一个点或替换最后一个点 */
    public final void mergeLast(IndicatorData lines, IndicatorData pushed, boolean append) {
        if (pushed == null) {
            return;
        }
        if (!append) {
            lines.mergeData(false, pushed);
            return;
        }
        // Appends only when the indicator names match; lines are paired by index up to the shorter
        // list.
        if (lines.mName == null || !lines.mName.equals(pushed.mName)) {
            return;
        }
        for (int i = 0; i < lines.mLineList.size() && i < pushed.mLineList.size(); i++) {
            IndicatorLine line = lines.mLineList.get(i);
            IndicatorLine value = pushed.mLineList.get(i);
            if (line != null && value != null && value.mLineData.mLines.size() > 0) {
                // Only the newest value of each pushed line is added.
                line.mLineData.mLines.add(value.mLineData.mLines.get(value.mLineData.mLines.size() - 1));
            }
        }
    }

    /** 请求K线：品种、K线类型、周期代码、起始时间（0 为最新），交给行情核心；核心收下时返回 0。 */
    public int request(int codeId, int chartType, int interval, int startTime) {
        sustain.JetSelf.reluctate().grenadier(codeId);
        // Sends the fields joined by commas, e.g. code 5, type 1, interval 60, start 0 gives
        // "5,1,60,0"; the core's return value is passed back unchanged.
        return sustain.JetSelf.reluctate().fluvioglacial(10001, codeId + "," + chartType + "," + interval + "," + startTime);
    }
}
