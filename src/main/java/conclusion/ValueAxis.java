package conclusion;

/** The side of the chart a value axis stands on, as data sets and axes name it. */
public class ValueAxis {
    public enum AxisSide {
        LEFT, RIGHT
    }
}
