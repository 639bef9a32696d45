package committee;

/** {@link ChartViewPort} under the name the mirrored matrix (horror.MirroringMatrix) gives it, with its edge names. */
public class PreviewLayout extends ChartViewPort {

    public float getStartX() {
        return offsetLeft();
    }

    public float getEndX() {
        return chartWidth();
    }

    public float getInsetX() {
        return offsetRight();
    }

    public float getTopY() {
        return chartHeight();
    }

    public float getInsetY() {
        return offsetBottom();
    }
}
