package grain.crazy.traditional;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The K-line chart ({@link SurviveAnxiety}) under the plain K-line page's names: bars highlighted with the
 * other chart, the orders' price lines, loading older bars and scrolling to the latest.
 */
public class KLineChart extends SurviveAnxiety implements grain.help.signal.walk.BaseChart {

    /** Set while a finger is on either chart. */
    public static boolean touching = false;

    public KLineChart(Context context) {
        super(context);
    }

    public KLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Highlights the bars the other chart highlights. */
    public void syncEntries(record.ChartEntry[] entries) {
        biform(entries);
    }

    /** Takes in the data as it is now. */
    public void refreshData() {
        counterboy();
    }

    /** Whether scrolling to the oldest bar asks the page for older ones. */
    public void setLoadMoreEnabled(boolean enabled) {
        barListener = enabled ? chartListener : null;
    }

    /** Asking for older bars may start again. */
    public void resetLoadState() {
        resetPending = false;
    }

    public void scrollToLatest() {
        scrollToEnd();
    }

    /** The highlight a touch left (null: none). */
    public void setTouchHelper(record.JetSelf highlight) {
        biedermeier(highlight);
    }

    /** The open orders (their price lines) and the take-profit and stop-loss prices and averages. */
    public void setDepthData(List<Map<String, String>> orders, float profitPrice, float lossPrice, float winAverage,
            float profitAverage) {
        List<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
        if (orders != null) {
            for (Map<String, String> order : orders) {
                list.add(new HashMap<String, String>(order));
            }
        }
        if (list.isEmpty()) {
            detailList = list;
            winPrice = profitPrice;
            this.profitPrice = lossPrice;
            this.winAverage = winAverage;
            this.profitAverage = profitAverage;
        } else {
            setDetailData(list, profitPrice, lossPrice, winAverage, profitAverage);
        }
    }
}
