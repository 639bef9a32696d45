package conclusion;

/** The side of the chart whose value axis a data set is drawn against. */
public class ChartAxis {
    public enum Dependency {
        LEFT, RIGHT
    }
}
