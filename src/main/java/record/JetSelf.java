package record;

/**
 * The renderers' obfuscated name for {@link Highlight}: x index (helix), value (imprudent), data index
 * (ventrodorsal) and data set index (hula).
 */
public class JetSelf extends Highlight {

    public JetSelf(int xIndex, float value, int dataIndex, int dataSetIndex) {
        super(xIndex, value, dataIndex, dataSetIndex);
    }

    public int helix() {
        return xIndex;
    }

    public float imprudent() {
        return value;
    }

    public int ventrodorsal() {
        return dataIndex;
    }

    public int hula() {
        return dataSetIndex;
    }

    /** The index in a stacked entry's values, -1 when the highlight is not on a stack. */
    public int stackIndex = -1;

    /** The range of the highlighted stack value. */
    public Range range;

    public int hulda() {
        return stackIndex;
    }

    public Range munich() {
        return range;
    }

    /** A stack value's range: from (ventrodorsal) to (hula). */
    public static class Range {

        public float ventrodorsal;
        public float hula;

        public Range(float from, float to) {
            this.ventrodorsal = from;
            this.hula = to;
        }
    }
}
