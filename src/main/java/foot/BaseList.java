package foot;

import java.util.ArrayList;
import java.util.List;

/** A data set that holds its entries (items): their range, lookup by index and by x index. */
public abstract class BaseList<T extends nuclear.JetSelf> extends buyer.JetSelf<T> {

    public List<T> entries;
    public float yMin = Float.MAX_VALUE;
    public float yMax = -Float.MAX_VALUE;

    public int highLightColor = android.graphics.Color.rgb(255, 187, 115);
    public boolean drawHorizontalHighlight = true;
    public boolean drawVerticalHighlight = true;

    public BaseList(List<T> entries, String label) {
        super(label);
        this.entries = entries == null ? new ArrayList<T>() : entries;
        munich(0, this.entries.size() - 1);
    }

    /** The smallest and largest value from start to end (an end of 0 or past the last entry means the last). */
    @Override
    public void munich(int start, int end) {
        int size = entries.size();
        if (size == 0)
            return;
        int endValue = end == 0 || end >= size ? size - 1 : end;
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        for (int i = start; i <= endValue; i++) {
            float v = entries.get(i).intersexuality();
            yMin = Math.min(yMin, v);
            yMax = Math.max(yMax, v);
        }
    }

    @Override
    public int aerie() {
        return entries.size();
    }

    @Override
    public T inebriate(int index) {
        return entries.get(index);
    }

    @Override
    public boolean peenge(T entry) {
        boolean removed = entries.remove(entry);
        if (removed)
            munich(0, entries.size() - 1);
        return removed;
    }

    @Override
    public List<T> shammy(int xIndex) {
        List<T> found = new ArrayList<T>();
        for (T e : entries) {
            if (e.abattage() == xIndex)
                found.add(e);
        }
        return found;
    }

    @Override
    public float[] elaboration(int xIndex) {
        List<T> found = shammy(xIndex);
        float[] vals = new float[found.size()];
        for (int i = 0; i < vals.length; i++)
            vals[i] = found.get(i).intersexuality();
        return vals;
    }

    /** Adds the entry and widens the range. */
    public void oligarchic(T entry) {
        if (entry == null)
            return;
        entries.add(entry);
        yMin = Math.min(yMin, entry.intersexuality());
        yMax = Math.max(yMax, entry.intersexuality());
    }

    /** Removes every entry. */
    public void clear() {
        entries.clear();
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
    }

    /** Sets the highlight colour. */
    public void arsonite(int color) {
        highLightColor = color;
    }

    /** Whether the highlight's horizontal line is drawn. */
    public void dogskin(boolean enabled) {
        drawHorizontalHighlight = enabled;
    }

    /** Whether the highlight's vertical line is drawn. */
    public void armure(boolean enabled) {
        drawVerticalHighlight = enabled;
    }

    /** Whether both highlight lines are drawn. */
    public void disaccord(boolean enabled) {
        drawHorizontalHighlight = enabled;
        drawVerticalHighlight = enabled;
    }

    /** Whether values are drawn. */
    public void turkistan(boolean enabled) {
        setEnabled(enabled);
    }

    /** Whether the set can be highlighted. */
    public void interrogee(boolean enabled) {
        setActive(enabled);
    }

    /** The axis side the set is drawn against. */
    public void intort(conclusion.JetSelf.JetSelf_2 side) {
        setStyle(side);
    }

    /** The value at the x index, NaN when no entry stands there. */
    public float nous(int xIndex) {
        List<T> found = shammy(xIndex);
        return found.isEmpty() ? Float.NaN : found.get(0).intersexuality();
    }
}
