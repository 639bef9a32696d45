package hypothesis;

import java.util.List;

/** The data of a line chart view (grain.critic.library.testify.LineChartView). */
public class LineChartData extends ChartDataGroup {

    public LineChartData() {
    }

    public LineChartData(List<String> xValues, List<moment.ValueDataSet> dataSets) {
        super(xValues, dataSets);
    }
}
