package fall;

/**
 * A value axis ({@link conclusion.AxisSettings}) whose labels can be just its two ends with a top label, or
 * steps upward from the minimum to a given top value.
 */
public class ValueAxis extends conclusion.AxisSettings {

    public String topLabel;
    public boolean showTopLabels = false;
    public float topValue = Float.NaN;
    public int stepCount = 4;

    public String getTopLabel() {
        return topLabel;
    }

    public boolean showsTopLabels() {
        return showTopLabels;
    }

    public boolean drawsLastLabel() {
        return isDrawLastLabel();
    }

    public float getTopValue() {
        return topValue;
    }

    public int getStepCount() {
        return stepCount;
    }
}
