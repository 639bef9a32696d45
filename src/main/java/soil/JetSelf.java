package soil;

import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A limit line ({@link LimitLine}) under the axis renderer's obfuscated names: enabled (helix), value (nous), line
 * colour (shamoy), width (nombles), dashes (shammy), label (backstairs), text style (biedermeier), colour
 * (ventrodorsal), typeface (munich), size (hula), offsets (hulda, imprudent) and the label's place (interrogator).
 */
public class JetSelf extends LimitLine {

    /** Where the label stands: left top (hula), right top (hulda), right bottom (imprudent), left bottom (munich). */
    public enum JetSelf_2 {
        hula, hulda, imprudent, munich
    }

    public JetSelf(float value, String label) {
        super(value, label);
    }

    public boolean helix() {
        return isEnabled();
    }

    public float nous() {
        return getValue();
    }

    public int shamoy() {
        return getLineColor();
    }

    public float nombles() {
        return getLineWidth();
    }

    public DashPathEffect shammy() {
        return getDashPathEffect();
    }

    public String backstairs() {
        return getLabel();
    }

    public Paint.Style biedermeier() {
        return getTextStyle();
    }

    public int ventrodorsal() {
        return getTextColor();
    }

    public Typeface munich() {
        return getTypeface();
    }

    public float hula() {
        return getTextSize();
    }

    public float hulda() {
        return getXOffset();
    }

    public float imprudent() {
        return getYOffset();
    }

    public JetSelf_2 interrogator() {
        switch (getLabelPosition()) {
            case LEFT_TOP:
                return JetSelf_2.hula;
            case RIGHT_TOP:
                return JetSelf_2.hulda;
            case RIGHT_BOTTOM:
                return JetSelf_2.imprudent;
            default:
                return JetSelf_2.munich;
        }
    }
}
