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
}
