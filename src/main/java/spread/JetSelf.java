package spread;

/** A value point ({@link PointValue}) under the axis renderer's obfuscated name: its y value is {@code hula}. */
public class JetSelf extends PointValue {

    public double hula;

    public JetSelf(double x, double y) {
        super(x, y);
        this.hula = y;
    }
}
