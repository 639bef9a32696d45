package spot;

import moment.ChartLineSet;

public class FillPositionCalculator implements quickly.FillPositionFormatter {
    @Override
    public float getFillLinePosition(ChartLineSet entry, previous.ChartLineProvider chart) {
        float max = chart.getYChartMax();
        float min = chart.getYChartMin();
        different.ChartLineData set = chart.getLineData();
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

            fillMin = entry.getYMin() >= 0 ? fillLow : fillMax;
        }
        return fillMin;
    }
}
