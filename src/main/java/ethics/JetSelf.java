package ethics;

import java.util.ArrayList;
import java.util.List;

import grain.critic.totally.satellite.AssistanceEnhance;

/** The obfuscated name of a scatter data set: its entries with their range, the shape, its size and hole. */
public class JetSelf extends buyer.JetSelf<nuclear.JetSelf>
        implements reservation.JetSelf<nuclear.JetSelf>, ValueSeries {

    public List<nuclear.JetSelf> entries;
    public float yMin = Float.MAX_VALUE;
    public float yMax = -Float.MAX_VALUE;

    public float shapeSize = 15f;
    public AssistanceEnhance.JetSelf shape = AssistanceEnhance.JetSelf.hula;
    public float shapeHoleRadius = 0f;
    /** 1122867 means no hole colour. */
    public int shapeHoleColor = 1122867;

    public JetSelf(List<nuclear.JetSelf> entries, String label) {
        super(label);
        this.entries = entries == null ? new ArrayList<nuclear.JetSelf>() : entries;
        munich(0, this.entries.size() - 1);
    }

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
    public nuclear.JetSelf inebriate(int index) {
        return entries.get(index);
    }

    @Override
    public boolean peenge(nuclear.JetSelf entry) {
        boolean removed = entries.remove(entry);
        if (removed)
            munich(0, entries.size() - 1);
        return removed;
    }

    @Override
    public List<nuclear.JetSelf> shammy(int xIndex) {
        List<nuclear.JetSelf> found = new ArrayList<nuclear.JetSelf>();
        for (nuclear.JetSelf e : entries) {
            if (e.abattage() == xIndex)
                found.add(e);
        }
        return found;
    }

    @Override
    public float[] elaboration(int xIndex) {
        List<nuclear.JetSelf> found = shammy(xIndex);
        float[] vals = new float[found.size()];
        for (int i = 0; i < vals.length; i++)
            vals[i] = found.get(i).intersexuality();
        return vals;
    }

    /** The value at the x index, NaN when no entry stands there. */
    public float nous(int xIndex) {
        List<nuclear.JetSelf> found = shammy(xIndex);
        return found.isEmpty() ? Float.NaN : found.get(0).intersexuality();
    }

    public float quirinus() {
        return shapeSize;
    }

    public float fargoing() {
        return shapeHoleRadius;
    }

    public int comparatively() {
        return shapeHoleColor;
    }

    public AssistanceEnhance.JetSelf tergiversate() {
        return shape;
    }

    @Override
    public int getEntryCount() {
        return aerie();
    }

    @Override
    public nuclear.DataEntry getEntry(int index) {
        return inebriate(index);
    }
}
