package soil;

/** The name some axes and renderers give {@link LimitLine}. */
public class ChartLimitLine extends LimitLine {

    public ChartLimitLine(float value, String label) {
        super(value, label);
    }
}
