/*
 * Picks the y value that a line data set's fill area reaches, using the set's own range, the chart
 * data's range and the axis bounds.
 */
package spot;

import moment.ValueDataSet;

public class FillPositionCalculator implements quickly.Measurer {
    @Override
    public float measure(ValueDataSet entry, previous.LineDataSource chart) {
        float max = chart.getYChartMax();
        float min = chart.getYChartMin();
        hypothesis.ChartDataGroup set = chart.getLineData();
        float fillMin = 0.0f;

        if (entry.getYMax() > 0 && entry.getYMin() < 0) {
            // Data spans zero: fill to the zero line
        } else {
            float fillMax;
            if (set.getYMax() > 0) {
                fillMax = 0.0f;
            } else {
                fillMax = max;
            }

            float fillLow;
            if (set.getYMin() < 0) {
                fillLow = 0.0f;
            } else {
                fillLow = min;
            }

            // A set with no negative values fills to 0 if any chart value is below 0, else to the
            // axis minimum. Any other set fills to 0 if any chart value is above 0, else to the
            // axis maximum.
            fillMin = entry.getYMin() >= 0 ? fillLow : fillMax;
        }
        return fillMin;
    }
}
