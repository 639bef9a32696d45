package spread;

/** A point in chart values (x on the category axis, y on the value axis). */
public class PointValue {

    public double x;
    public double y;

    public PointValue(double x, double y) {
        this.x = x;
        this.y = y;
    }
}
