package theme;

/** The name the horizontal axis renderer gives {@link TransformHelper}. */
public class ValueTransformer extends TransformHelper {

    public ValueTransformer(committee.ChartViewPort host) {
        super(host);
    }

    public void toPixels(float[] pts) {
        mapPoints(pts);
    }
}
