package theme;

/** The name the series axis renderer gives {@link TransformHelper}. */
public class ValueMapper extends TransformHelper {

    public ValueMapper(committee.ChartViewPort host) {
        super(host);
    }

    public void valuesToPixels(float[] pts) {
        mapPoints(pts);
    }

    public void pixelsToValues(float[] pts) {
        invertPoints(pts);
    }

    public spread.PointValue pixelToValue(float x, float y) {
        return invertPoint(x, y);
    }
}
