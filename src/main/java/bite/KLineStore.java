/*
 * Process-wide cache for a K-line chart: history bars from an answer, bars received by push, and
 * main and sub indicator lines with their parameters. dataCount is recomputed by setExtraLines and
 * clearPush, and latestQuote prefers the newest push bar over history.
 */
package bite;

import elementary.pound.generally.train.DevelopShortly;
import elementary.watch.athlete.security.DeviceBench;

import grain.critic.son.distant.IndicatorData;

import java.util.ArrayList;

/**
 * K线数据缓存：历史K线、推送的K线、主图与副图的指标线和指标参数。
 */
public class KLineStore {

    /**
     * Created lazily by getInstance as a bite.JetSelf, which is what lets JetSelf.shamoy cast the
     * result.
     */
    public static KLineStore instance;

    public ArrayList<DevelopShortly> bars = new ArrayList<>();      // 历史K线
    public ArrayList<DevelopShortly> pushBars = new ArrayList<>();  // 推送的K线
    /**
     * After setExtraLines this is history plus push bars; after clearPush it is the history count
     * alone.
     */
    public int dataCount = 0;
    public int arrowState = 0;
    public grain.critic.son.distant.ShopRestriction mainLines = new grain.critic.son.distant.ShopRestriction();
    public grain.critic.son.distant.ShopRestriction viceLines = new grain.critic.son.distant.ShopRestriction();
    public DeviceBench mainParams = new DeviceBench();
    public DeviceBench viceParams = new DeviceBench();

    /**
     * Synchronized, so two threads asking for the first time still share one instance.
     */
    public static synchronized KLineStore getInstance() {
        if (instance == null) {
            instance = new JetSelf();
        }
        return instance;
    }

    public void clearPush() {
        pushBars.clear();
        // With push bars cleared the count falls to history only: 200 history bars plus 3 pushed
        // gives 203, then 200.
        dataCount = bars.size();
    }

    /** 清空历史指标线（换指标或重新请求时） */
    public void clearHistory() {
        mainLines = new grain.critic.son.distant.ShopRestriction();
        viceLines = new grain.critic.son.distant.ShopRestriction();
    }

    /** 设置应答带回的历史K线 */
    public void setExtraLines(ArrayList<DevelopShortly> history) {
        // A null answer is stored as an empty list, so later size and get calls still work.
        bars = history != null ? history : new ArrayList<DevelopShortly>();
        dataCount = bars.size() + pushBars.size();
    }

    public boolean hasCachedData() {
        return !bars.isEmpty();
    }

    public DevelopShortly getBar(int index) {
        // Any out-of-range index, including a negative one, yields null instead of throwing.
        return index >= 0 && index < bars.size() ? bars.get(index) : null;
    }

    /** 最新一根K线：先看推送的，再看历史的 */
    public DevelopShortly latestQuote() {
        // Push bars are newer than history, so the last push bar wins. With 200 history bars and
        // none pushed, the result is bars.get(199).
        if (!pushBars.isEmpty()) {
            return pushBars.get(pushBars.size() - 1);
        }
        return bars.isEmpty() ? null : bars.get(bars.size() - 1);
    }
}
