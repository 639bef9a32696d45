package increased;

/** The base of the renderers that draw into a chart view: the view they draw for. */
public abstract class ChartRenderer {

    public committee.ChartView chartView;

    public ChartRenderer(committee.ChartView chartView) {
        this.chartView = chartView;
    }
}
