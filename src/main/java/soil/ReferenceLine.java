package soil;

/** The name some axes and renderers give {@link LimitLine}. */
public class ReferenceLine extends LimitLine {

    public ReferenceLine(float value, String label) {
        super(value, label);
    }
}
