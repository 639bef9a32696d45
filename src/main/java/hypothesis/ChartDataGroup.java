package hypothesis;

import java.util.ArrayList;
import java.util.List;

/** A line chart's data: the x labels and the data sets drawn over them. */
public class ChartDataGroup {

    public List<String> xValues;
    public List<moment.ValueDataSet> dataSets;

    public ChartDataGroup() {
        this(new ArrayList<String>(), new ArrayList<moment.ValueDataSet>());
    }

    public ChartDataGroup(List<String> xValues, List<moment.ValueDataSet> dataSets) {
        this.xValues = xValues;
        this.dataSets = dataSets;
    }

    public int getXValueCount() {
        return xValues.size();
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public moment.ValueDataSet getDataSetByIndex(int index) {
        return index >= 0 && index < dataSets.size() ? dataSets.get(index) : null;
    }

    /** Entries over all data sets. */
    public int getEntryCount() {
        int count = 0;
        for (moment.ValueDataSet set : dataSets)
            count += set.getEntryCount();
        return count;
    }

    /** The least value over all data sets. */
    public float getYMin() {
        float min = Float.MAX_VALUE;
        for (moment.ValueDataSet set : dataSets)
            min = Math.min(min, set.getYMin());
        return min;
    }

    /** The greatest value over all data sets. */
    public float getYMax() {
        float max = -Float.MAX_VALUE;
        for (moment.ValueDataSet set : dataSets)
            max = Math.max(max, set.getYMax());
        return max;
    }
}
