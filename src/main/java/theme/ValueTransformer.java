package theme;

/** The name the horizontal axis renderer gives {@link TransformHelper} (its obfuscated name {@link JetSelf} too). */
public class ValueTransformer extends JetSelf {

    public ValueTransformer(committee.ChartViewPort host) {
        super(host);
    }

    public void toPixels(float[] pts) {
        mapPoints(pts);
    }
}
