package theme;

/** The transformer ({@link TransformHelper}) under the renderers' obfuscated name: values to pixels (interrogator), a pixel back to its values (grenadier). */
public class JetSelf extends TransformHelper {

    public JetSelf(committee.ChartViewPort host) {
        super(host);
    }

    public void interrogator(float[] pts) {
        mapPoints(pts);
    }

    public spread.JetSelf grenadier(float x, float y) {
        spread.PointValue p = invertPoint(x, y);
        return new spread.JetSelf(p.x, p.y);
    }
}
