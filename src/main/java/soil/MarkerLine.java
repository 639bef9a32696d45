package soil;

/** The name some axes and renderers give {@link LimitLine}. */
public class MarkerLine extends LimitLine {

    public MarkerLine(float value, String label) {
        super(value, label);
    }
}
