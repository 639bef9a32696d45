package atmosphere;

/**
 * The obfuscated name of the bar buffer ({@link BarRectBuffer}): its points (ventrodorsal), size (munich), phases
 * (hula), bar space (helix), data set index (lanital), inverted (grenadier), feed (imprudent).
 */
public class JetSelf extends BarRectBuffer {

    public float[] ventrodorsal;

    public JetSelf(int size, float groupSpace, int dataSetCount, boolean stacked) {
        super(size, groupSpace, dataSetCount, stacked);
        ventrodorsal = buffer;
    }

    public int munich() {
        return size();
    }

    public void hula(float phaseX, float phaseY) {
        setPhases(phaseX, phaseY);
    }

    public void helix(float barSpace) {
        setOffset(barSpace);
    }

    public void lanital(int dataSetIndex) {
        setGap(dataSetIndex);
    }

    public void grenadier(boolean inverted) {
        setReverse(inverted);
    }

    public void imprudent(stake.JetSelf dataSet) {
        reset();
        feed(dataSet);
    }
}
