package hypothesis;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A trend chart's data ({@link LineChartData}): a slot for each minute of the day and the lines over them. */
public class TrendLineData extends LineChartData {

    public TrendLineData(String[] xValues, List<? extends moment.ValueDataSet> dataSets) {
        super(new ArrayList<String>(Arrays.asList(xValues)), new ArrayList<moment.ValueDataSet>(dataSets));
    }
}
