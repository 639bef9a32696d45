package mean;

/**
 * The time-share page ({@link ChartTimeFragment}) under the name the main chart page gives it: new indices update
 * it, the precision is its axis option (selectIndex), refreshChart requests the chart again.
 */
public class TimeChartFragment extends ChartTimeFragment {

    public boolean needReload = false;
    public boolean fullScreen = false;
    public boolean stopped = false;

    public void updateIndices(int symbolIndex, int periodIndex) {
        update(symbolIndex, periodIndex);
    }

    public void setPrecision(int precision) {
        selectIndex(precision);
    }

    public void refreshChart() {
        requestChart();
    }
}
