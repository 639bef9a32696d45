package east;

import java.util.ArrayList;

import elementary.pound.generally.train.DevelopShortly;

/**
 * The K-line page ({@link KLineFragment}: its main and vice charts filled from bite.KLineStore through the chart
 * controller) under the name the K-line tab host (support.KlineFragment) gives it: the product and period it
 * shows, the bars it is handed, the period it comes back to and the price decimals.
 */
public class KlineChartFragment extends KLineFragment {
    public boolean currentlyShown = false;
    public boolean inactive = false;

    /** Another product (and K-line type). */
    public void updateArgs(int codeId, int chartType) {
        setStock(codeId, chartType);
    }

    /** The bars to show (null: those the store holds). */
    public void setChartData(ArrayList<DevelopShortly> data) {
        if (data != null) {
            bite.KLineStore.getInstance().setExtraLines(data);
        }
    }

    /** Back from another period: the chart settings' period. */
    public void restoreState(child.ChartSettings settings) {
        setPeriodInfo(settings.getPeriodInfo());
    }

    /** The product's price decimals. */
    public void applyParam(int decimals) {
        setPeriod(decimals);
    }
}
