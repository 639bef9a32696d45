package highway;

/** The charts the analysis pages show, one record per page in order; a page reads its chart's key from its record. */
public class ChartManager {
    public static final ChartManager instance = new ChartManager();

    public demonstration.RecordList charts = new demonstration.RecordList();

    public static ChartManager getInstance() {
        return instance;
    }

    public void setCharts(demonstration.RecordList charts) {
        this.charts = charts;
    }

    public father.JetSelf getChart(int position) {
        return (charts != null && position >= 0 && position < charts.size()) ? charts.get(position) : null;
    }
}
