package conclusion;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.List;

/**
 * A value (y) axis under the axis renderer's obfuscated names: its label values (toluate, counterboy of them, with
 * supercontract decimals), its side, label place, line, grid, zero line, labels, limit lines and how the label values
 * are chosen (label count, granularity, forced count, only min and max).
 */
public class JetSelf implements RightAxis, minute.JetSelf {

    /** The side of the chart the axis stands on: left (hula) or right (munich). */
    public enum JetSelf_2 {
        hula, munich
    }

    /** Where the labels stand: outside the content (hula) or inside it (munich). */
    public enum PrimaryPan {
        hula, munich
    }

    public float[] toluate = new float[0];
    public int counterboy;
    public int supercontract;

    public JetSelf_2 side = JetSelf_2.hula;
    public PrimaryPan labelPlace = PrimaryPan.hula;
    public boolean enabled = true;
    public boolean drawAxisLine = true;
    public int axisLineColor = Color.GRAY;
    public float axisLineWidth = 1f;
    public boolean drawGridLines = true;
    public int gridColor = Color.GRAY;
    public float gridLineWidth = 1f;
    public DashPathEffect gridDashPathEffect = null;
    public boolean drawZeroLine = false;
    public int zeroLineColor = Color.GRAY;
    public float zeroLineWidth = 1f;
    public boolean drawLabels = true;
    public boolean drawTopLabel = true;
    public Typeface typeface = null;
    public float textSize = mine.ChartUtils.dpToPx(10f);
    public int textColor = Color.BLACK;
    public float xOffset = mine.ChartUtils.dpToPx(5f);
    public float yOffset = 0f;
    public boolean inverted = false;
    public List<soil.JetSelf> limitLines = new ArrayList<soil.JetSelf>();
    public int labelCount = 6;
    public boolean granularityEnabled = false;
    public float granularity = 1f;
    public boolean forceLabels = false;
    public boolean onlyMinMax = false;
    /** The axis' lowest value and its range (set by the chart from its data). */
    public float grenadier = 0f;
    public float shammy = 0f;

    public JetSelf() {
    }

    public JetSelf(JetSelf_2 side) {
        this.side = side;
    }

    public boolean helix() { return enabled; }

    /** Whether the labels take room outside the content. */
    public boolean mink() { return enabled && drawLabels && labelPlace == PrimaryPan.hula; }

    /** The height the labels take in the paint. */
    public float quirinus(android.graphics.Paint p) {
        p.setTextSize(textSize);
        return mine.JetSelf.ventrodorsal(p, "A") + yOffset * 2f;
    }

    /** The width the labels take in the paint: the widest label and the x offset on each side. */
    public float labelWidth(android.graphics.Paint p) {
        p.setTextSize(textSize);
        float widest = 0f;
        for (int i = 0; i < counterboy; i++)
            widest = Math.max(widest, p.measureText(superego(i)));
        return widest + xOffset * 2f;
    }

    /** Sets the labels' decimals. */
    public void supercontract(int decimals) { supercontract = decimals; }

    public boolean carpus() { return drawAxisLine; }

    public int backstairs() { return axisLineColor; }

    public float interrogator() { return axisLineWidth; }

    public JetSelf_2 sahaptan() { return side; }

    public PrimaryPan telecon() { return labelPlace; }

    public boolean orphrey() { return drawGridLines; }

    public int nombles() { return gridColor; }

    public float elaboration() { return gridLineWidth; }

    public DashPathEffect biedermeier() { return gridDashPathEffect; }

    public boolean enthrallment() { return drawZeroLine; }

    public int deviation() { return zeroLineColor; }

    public float oligarchic() { return zeroLineWidth; }

    public boolean armomancy() { return drawLabels; }

    public boolean comparatively() { return drawTopLabel; }

    public Typeface munich() { return typeface; }

    public float hula() { return textSize; }

    public int ventrodorsal() { return textColor; }

    public float hulda() { return xOffset; }

    public float imprudent() { return yOffset; }

    public boolean whiny() { return inverted; }

    public List<soil.JetSelf> biform() { return limitLines; }

    public int laparotome() { return labelCount; }

    public boolean lappish() { return granularityEnabled; }

    public float peenge() { return granularity; }

    public boolean polar() { return forceLabels; }

    public boolean needlestone() { return onlyMinMax; }

    /** The label of value i, with as many decimals as the label step needs (or as the formatter writes it). */
    public String superego(int i) {
        if (i < 0 || i >= counterboy) {
            return "";
        }
        if (formatter != null) {
            return formatter.ventrodorsal(toluate[i], this);
        }
        return new java.math.BigDecimal(toluate[i]).setScale(supercontract, java.math.RoundingMode.HALF_UP).toPlainString();
    }

    /** Writes the labels' text (null: the value with the label decimals). */
    public reputation.JetSelf formatter;

    public void chopinesque(reputation.JetSelf formatter) { this.formatter = formatter; }

    /** Whether the grid lines are drawn. */
    public void intersexuality(boolean enabled) { drawGridLines = enabled; }

    /** Whether the axis line is drawn. */
    public void reluctate(boolean enabled) { drawAxisLine = enabled; }

    /** Whether the labels are drawn. */
    public void abattage(boolean enabled) { drawLabels = enabled; }

    /** The labels' colour. */
    public void grenadier(int color) { textColor = color; }

    /** The axis line's colour. */
    public void inebriate(int color) { axisLineColor = color; }

    public void inarch(PrimaryPan place) { labelPlace = place; }

    /** Dashed grid lines: dash and gap length, phase. */
    public void shammy(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    /** The number of labels; forced: exactly that many, from the lowest to the highest value. */
    public void unlatch(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    public void setLineColor(int color) { inebriate(color); }

    public void setLabelColor(int color) { grenadier(color); }
}
