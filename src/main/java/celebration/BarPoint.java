package celebration;

/** One bar of a bar series: its x index and value, and for a stacked bar the values stacked in it. */
public class BarPoint extends nuclear.JetSelf {

    public float[] stackValues;

    public BarPoint(float value, int xIndex) {
        super(value, xIndex);
    }

    public BarPoint(float[] stackValues, int xIndex) {
        super(sum(stackValues), xIndex);
        this.stackValues = stackValues;
    }

    public float getX() {
        return xIndex;
    }

    public float getY() {
        return value;
    }

    public float[] getStackValues() {
        return stackValues;
    }

    /** The sum of the negative values stacked in the bar, as a positive number. */
    public float getNegativeSum() {
        float sum = 0f;
        if (stackValues != null) {
            for (float v : stackValues) {
                if (v < 0) sum += -v;
            }
        }
        return sum;
    }

    public static float sum(float[] values) {
        float sum = 0f;
        if (values != null) {
            for (float v : values) sum += v;
        }
        return sum;
    }
}
