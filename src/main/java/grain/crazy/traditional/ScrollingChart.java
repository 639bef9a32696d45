package grain.crazy.traditional;

/** A chart that scrolls through its entries, as the highlighter reads it: its left value axis. */
public interface ScrollingChart {
    conclusion.ChartYAxis getAxisLeft();
}
