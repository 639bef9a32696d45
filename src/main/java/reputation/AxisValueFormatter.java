package reputation;

/** Turns a value of a y axis into its label. */
public interface AxisValueFormatter {
    String getFormattedValue(float value, conclusion.ChartYAxis yAxis);
}
