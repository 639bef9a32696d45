package soil;

/** The name some axes and renderers give {@link LimitLine}. */
public class GuideLine extends LimitLine {

    public GuideLine(float value, String label) {
        super(value, label);
    }
}
