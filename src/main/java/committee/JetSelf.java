package committee;

/**
 * The view port ({@link ChartViewPort}) under the renderers' obfuscated name: content left (grenadier), top
 * (backstairs), bottom (helix) and right (shammy) edges, left offset (laparotome), content height (interrogator),
 * fully zoomed out (counterboy).
 */
public class JetSelf extends ChartViewPort {

    public float grenadier() {
        return contentLeft();
    }

    public float backstairs() {
        return contentTop();
    }

    public float helix() {
        return contentBottom();
    }

    public float shammy() {
        return contentRight();
    }

    public float laparotome() {
        return offsetLeft();
    }

    public float interrogator() {
        return contentHeight();
    }

    /** Whether x is left of the content's right edge. */
    public boolean abattage(float x) {
        return contentRect.right >= ((int) (x * 100.f)) / 100.f - 1;
    }

    /** Whether x is right of the content's left edge. */
    public boolean intersexuality(float x) {
        return contentRect.left <= x + 1;
    }

    public boolean sahaptan(float y) {
        return isInBoundsY(y);
    }

    public android.graphics.RectF biedermeier() {
        return contentRect;
    }

    /** The touch matrix's x scale. */
    public float biform() {
        float[] v = new float[9];
        touchMatrix.getValues(v);
        return v[android.graphics.Matrix.MSCALE_X];
    }

    public boolean counterboy() {
        return isFullyZoomedOut();
    }

    /** Lays the content out inside the offsets. */
    public void mastership(float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        restrainViewPort(offsetLeft, offsetTop, offsetRight, offsetBottom);
    }

    /** The touch matrix (zoom and scroll). */
    public android.graphics.Matrix elaboration() {
        return touchMatrix;
    }

    public float magistracy() {
        return contentTop();
    }

    public float lanital() {
        return contentHeight();
    }

    public boolean fluvioglacial(float x) {
        return isInBoundsX(x);
    }

    public boolean supercontract(float x, float y) {
        return isInBoundsX(x) && isInBoundsY(y);
    }

    /** The least and the most the content may be zoomed in on x (the touch matrix's x scale). */
    public float minScaleX = 1f;
    public float maxScaleX = Float.MAX_VALUE;

    public void deviation(float minScaleX) {
        this.minScaleX = Math.max(1f, minScaleX);
    }

    public void inanition(float maxScaleX) {
        this.maxScaleX = Math.max(1f, maxScaleX);
    }

    public float telecon() {
        return offsetRight();
    }

    public float peenge() {
        return offsetBottom();
    }

    public float getRightOffset() {
        return offsetRight();
    }

    public float getBottomOffset() {
        return offsetBottom();
    }
}
