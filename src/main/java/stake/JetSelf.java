/*
 * Holds a list of bar entries through foot.BaseList and keeps a y range that also covers stacked
 * values. The constructor first finds the largest stack size among the entries and then calls
 * munich to compute yMin and yMax over all of them. The remaining getters expose the bar styling
 * fields. The BarSeries methods route the count to aerie() and both entry lookups to
 * inebriate(index).
 */
package stake;

import android.graphics.Color;

import java.util.List;

/**
 * The obfuscated name of a bar data set: its bar entries with their range, the bar space, stack size, shadow,
 * border and highlight style.
 */
public class JetSelf extends foot.BaseList<celebration.JetSelf>
        implements reservation.JetSelf<celebration.JetSelf>, BarSeries {

    /** Space between bars of a set, in bar widths. */
    public float barSpace = 0.15f;
    public int stackSize = 1;
    public int barShadowColor = Color.rgb(215, 215, 215);
    public int barBorderColor = Color.BLACK;
    public float barBorderWidth = 0f;
    public int highLightAlpha = 120;

    public JetSelf(List<celebration.JetSelf> entries, String label) {
        super(entries, label);
        // The stack size is the longest values array among the entries, and it stays 1 when no
        // entry has one; for example, arrays of length 3 and 2 give 3.
        for (celebration.JetSelf e : this.entries) {
            float[] vals = e.sahaptan();
            if (vals != null && vals.length > stackSize)
                stackSize = vals.length;
        }
        munich(0, this.entries.size() - 1);
    }

    @Override
    public void munich(int start, int end) {
        int size = entries.size();
        if (size == 0)
            return;
        // An end of 0, or one past the last entry, means the last entry: with 5 entries, munich(0,
        // 0) and munich(0, 9) both scan indices 0 to 4.
        int endValue = end == 0 || end >= size ? size - 1 : end;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (int i = start; i <= endValue; i++) {
            celebration.JetSelf e = entries.get(i);
            float[] vals = e.sahaptan();
            if (vals == null) {
                yMin = Math.min(yMin, e.intersexuality());
                yMax = Math.max(yMax, e.intersexuality());
            } else {
                // For a stacked entry, the minimum candidate is the negated inebriate() value and
                // the maximum candidate is intersexuality() plus inebriate().
                yMin = Math.min(yMin, -e.inebriate());
                yMax = Math.max(yMax, e.intersexuality() + e.inebriate());
            }
        }
        // yMin is still MAX_VALUE only when the loop scanned nothing (start past endValue), so the
        // range falls back to 0..0.
        if (yMin == Float.MAX_VALUE) {
            yMin = 0f;
            yMax = 0f;
        }
    }

    /** The entry at the x index, or null. */
    public celebration.JetSelf hula(int xIndex) {
        List<celebration.JetSelf> found = shammy(xIndex);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Whether the entries hold stacked values. */
    public boolean lappish() {
        return stackSize > 1;
    }

    public int deviation() {
        return stackSize;
    }

    public float ventrodorsal() {
        return barSpace;
    }

    public int mastership() {
        return barShadowColor;
    }

    public int shamoy() {
        return barBorderColor;
    }

    public float carpus() {
        return barBorderWidth;
    }

    /**
     * highLightColor is inherited from the base list, unlike the other styling fields read here.
     */
    public int unlatch() {
        return highLightColor;
    }

    public int enthrallment() {
        return highLightAlpha;
    }

    @Override
    public int getEntryCount() {
        return aerie();
    }

    @Override
    public nuclear.DataEntry getEntry(int index) {
        return inebriate(index);
    }

    @Override
    public celebration.BarPoint getEntryAt(int index) {
        return inebriate(index);
    }
}
