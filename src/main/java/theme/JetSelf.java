package theme;

/** The transformer ({@link TransformHelper}) under the renderers' obfuscated name: values to pixels (interrogator), a pixel back to its values (grenadier). */
public class JetSelf extends TransformHelper {

    public JetSelf(committee.ChartViewPort host) {
        super(host);
    }

    public void interrogator(float[] pts) {
        mapPoints(pts);
    }

    /** The bar's rect to pixels, its y scaled by the phase. */
    public void nombles(android.graphics.RectF rect, float phaseY) {
        mapRectScaledY(rect, phaseY);
    }

    /** The value matrix. */
    public android.graphics.Matrix helix() {
        return normalizeMatrix;
    }

    public void shammy(android.graphics.Path path) {
        transformPath(path);
    }

    /** The pixel positions of a bar data set's values. */
    public float[] ventrodorsal(stake.JetSelf set, int dataSetIndex, behavior.JetSelf data, float phaseY) {
        return buildVerticalBarPoints(set, dataSetIndex, data, phaseY);
    }

    /** The pixel positions of a scatter data set's values. */
    public float[] imprudent(ethics.JetSelf set, float phaseY) {
        return buildSeriesPoints(set, phaseY);
    }

    public spread.JetSelf grenadier(float x, float y) {
        spread.PointValue p = invertPoint(x, y);
        return new spread.JetSelf(p.x, p.y);
    }

    /** Pixels back to values. */
    public void backstairs(float[] pts) {
        invertPoints(pts);
    }

    /** The value matrix for the x range over the y range. */
    public void shamoy(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        updateNormalizeMatrix(xChartMin, deltaX, deltaY, yChartMin);
    }
}
