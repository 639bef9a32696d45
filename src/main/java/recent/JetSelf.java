package recent;

/** The renderers' obfuscated name for the chart's animator ({@link RenderAnimator}): phase x (ventrodorsal), phase y (hula). */
public class JetSelf extends RenderAnimator {

    public float ventrodorsal() {
        return phaseX;
    }

    public float hula() {
        return phaseY;
    }
}
