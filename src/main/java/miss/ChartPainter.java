package miss;

/** What the chart engine (religion.ChartEngine) paints the K-lines onto. */
public interface ChartPainter {
}
