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

    public boolean counterboy() {
        return isFullyZoomedOut();
    }
}
