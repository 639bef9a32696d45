package elementary.car.judgment.discussion;

/** A chart that shows all its entries at once, as the highlighter reads it: its left value axis. */
public interface FullRangeChart {
    conclusion.ChartYAxis getAxisLeft();
}
