package transform;

/** {@link theme.ValueTransformer} under the name the time axis renderer gives it: values to pixels. */
public class ValueTransformer extends theme.ValueTransformer {

    public ValueTransformer(committee.ChartViewPort host) {
        super(host);
    }

    public void pointValuesToPixel(float[] pts) {
        mapPoints(pts);
    }
}
