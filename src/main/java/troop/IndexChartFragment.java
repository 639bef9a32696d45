package troop;

/**
 * The K-line page ({@link JetSelf}) under the name the main chart page gives it: the product and period
 * indices, the price head it reports to, the precision and indicator type, and its reload/full-screen/stopped flags.
 */
public class IndexChartFragment extends JetSelf {

    public distant.lay.urban.constitute.KLineChartView chartHost;
    public boolean needReload = false;
    public boolean fullScreen = false;
    public boolean stopped = false;
    public int precision;

    public void setChartHost(distant.lay.urban.constitute.KLineChartView chartHost) {
        this.chartHost = chartHost;
        setMarkerView(chartHost);
    }

    public void updateIndices(int symbolIndex, int periodIndex) {
        setPageArgs(symbolIndex, periodIndex);
    }

    public void setPrecision(int precision) {
        this.precision = precision;
    }

    public void setIndexType(int type) {
        setChartType(type);
    }

    public void refreshChart() {
        refresh();
    }

    public void redraw() {
        refresh();
    }
}
