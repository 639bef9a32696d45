package neighbor;

/** An entry read as a point: x is its index on the category axis, y its value. */
public class SeriesPoint extends nuclear.ChartEntry {

    public SeriesPoint(float y, int x) {
        super(y, x);
    }

    public float getX() {
        return xIndex;
    }

    public float getY() {
        return value;
    }
}
