package substantial;

import java.util.ArrayList;
import java.util.List;

/**
 * The x axis under the chart view's obfuscated names: its labels (one per x index), range (grenadier = first
 * x value, shammy = range), label step (intersexuality), the labels' rotated size (supercontract wide,
 * reluctate high), where it stands (superego) and whether the marker label is drawn on it (armomancy).
 */
public class JetSelf implements minute.JetSelf {

    /** Where the axis stands: bottom (munich), top (hula) or both sides (hulda). */
    public enum JetSelf_2 {
        munich, hula, hulda
    }

    public List<String> values = new ArrayList<String>();
    public float grenadier = 0f;
    public float shammy = 0f;
    public int intersexuality = 1;
    public float supercontract = 1f;
    public float reluctate = 1f;
    public JetSelf_2 position = JetSelf_2.hula;
    public boolean enabled = true;
    public boolean drawMarker = true;
    public boolean drawGridLines = true;
    public int gridColor = android.graphics.Color.GRAY;
    public float gridLineWidth = 1f;
    public float labelRotationAngle = 0f;
    public boolean avoidFirstLastClipping = false;

    /** Whether the axis is drawn. */
    public boolean helix() {
        return enabled;
    }

    public JetSelf_2 superego() {
        return position;
    }

    public void superfetate(JetSelf_2 position) {
        this.position = position;
    }

    /** Whether the selected value's label is drawn on the axis. */
    public boolean armomancy() {
        return drawMarker;
    }

    public void abattage(boolean drawMarker) {
        this.drawMarker = drawMarker;
    }

    public boolean orphrey() {
        return drawGridLines;
    }

    public int nombles() {
        return gridColor;
    }

    public float elaboration() {
        return gridLineWidth;
    }

    public float fluvioglacial() {
        return labelRotationAngle;
    }

    /** The labels. */
    public List<String> telecon() {
        return values;
    }

    /** Whether the first and last labels are kept inside the content. */
    public boolean magistracy() {
        return avoidFirstLastClipping;
    }

    public boolean drawAxisLine = true;
    public int textColor = android.graphics.Color.BLACK;
    public int axisLineColor = android.graphics.Color.GRAY;

    /** Whether the grid lines are drawn. */
    public void intersexuality(boolean enabled) {
        drawGridLines = enabled;
    }

    /** Whether the axis line is drawn. */
    public void reluctate(boolean enabled) {
        drawAxisLine = enabled;
    }

    /** The labels' colour. */
    public void grenadier(int color) {
        textColor = color;
    }

    /** The axis line's colour. */
    public void inebriate(int color) {
        axisLineColor = color;
    }

    /** Whether the first and last labels are held inside the content. */
    public void quirinus(boolean enabled) {
        avoidFirstLastClipping = enabled;
    }

    public void setLineColor(int color) {
        inebriate(color);
    }
}
