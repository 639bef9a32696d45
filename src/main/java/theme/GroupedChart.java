package theme;

/** A chart of grouped bars, as its axis renderer reads it: its data and its value-to-pixel mapper. */
public interface GroupedChart {
    behavior.GroupedChartData getData();

    ValueMapper getTransformer();
}
