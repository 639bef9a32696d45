package spread;

/** The name the transformer gives {@link PointValue}. */
public class DoublePoint extends PointValue {

    public DoublePoint(double x, double y) {
        super(x, y);
    }
}
