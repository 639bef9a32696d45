package nuclear;

/** One value of a chart series at one x index (the category axis position). */
public class ChartEntry {

    public float value;
    public int xIndex;

    public ChartEntry(float value, int xIndex) {
        this.value = value;
        this.xIndex = xIndex;
    }

    public float getValue() {
        return value;
    }

    public float getYValue() {
        return value;
    }

    public int getXIndex() {
        return xIndex;
    }
}
