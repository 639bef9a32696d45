package different;

import java.util.ArrayList;
import java.util.List;

/**
 * The renderers' obfuscated name for a chart's data: the x labels and the data sets (grenadier) drawn over them.
 */
public class JetSelf<T extends eight.JetSelf<? extends nuclear.JetSelf>> {

    public List<String> xVals;

    public List<T> grenadier;

    public JetSelf() {
        this(new ArrayList<String>());
    }

    public JetSelf(List<String> xVals) {
        this(xVals, new ArrayList<T>());
    }

    public JetSelf(List<String> xVals, List<T> dataSets) {
        this.xVals = xVals == null ? new ArrayList<String>() : xVals;
        this.grenadier = dataSets == null ? new ArrayList<T>() : dataSets;
        reluctate();
    }

    public JetSelf(List<String> xVals, T dataSet) {
        this(xVals, one(dataSet));
    }

    public static <T> List<T> one(T dataSet) {
        List<T> sets = new ArrayList<T>();
        if (dataSet != null)
            sets.add(dataSet);
        return sets;
    }

    /** Recomputes every data set's range after the data changed. */
    public void reluctate() {
        for (T set : grenadier) {
            set.munich(0, set.aerie() - 1);
        }
    }

    /** Number of data sets. */
    public int shammy() {
        return grenadier.size();
    }

    /** The data set at the index. */
    public T lanital(int index) {
        if (index < 0 || index >= grenadier.size())
            return null;
        return grenadier.get(index);
    }

    /** The data set with the label, null when none has it. */
    public T grenadier(String label, boolean ignoreCase) {
        for (T set : grenadier) {
            String name = set.orphrey();
            if (ignoreCase ? label.equalsIgnoreCase(name) : label.equals(name))
                return set;
        }
        return null;
    }

    /** All data sets. */
    public List<T> interrogator() {
        return grenadier;
    }

    /** Number of entries over all data sets. */
    public int counterboy() {
        int count = 0;
        for (T set : grenadier) {
            count += set.aerie();
        }
        return count;
    }

    /** The index of the data set, -1 when it is not in this data. */
    public int biedermeier(T dataSet) {
        return grenadier.indexOf(dataSet);
    }

    /** The x labels. */
    public List<String> carpus() {
        return xVals;
    }

    /** Adds an x label. */
    public void ventrodorsal(String xVal) {
        xVals.add(xVal);
    }

    /** Number of x labels. */
    public int elaboration() {
        return xVals.size();
    }

    /** The entry the highlight points at: in its data set, the first entry at its x index. */
    public nuclear.JetSelf nous(record.JetSelf highlight) {
        T set = lanital(highlight.hula());
        if (set == null)
            return null;
        List<? extends nuclear.JetSelf> entries = set.shammy(highlight.helix());
        return entries.isEmpty() ? null : entries.get(0);
    }
}
