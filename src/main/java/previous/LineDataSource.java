package previous;

/** What a line renderer reads of its chart: the line data and the transformer of each axis side. */
public interface LineDataSource extends major.ChartRange {

    hypothesis.ChartDataGroup getLineData();

    theme.ValueMapper getTransformer(conclusion.ValueAxis.AxisSide side);
}
