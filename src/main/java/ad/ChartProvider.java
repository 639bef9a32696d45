package ad;

/** A chart as its highlighter (arrival.ChartHighlighter) reads it: its data, value-to-pixel mappers per axis side, visible x range. */
public interface ChartProvider {

    different.ChartData<? extends eight.ChartDataSet> getData();

    theme.ValueMapper getTransformer(conclusion.ChartAxis.Dependency axis);

    int getHighestVisibleXIndex();

    int getLowestVisibleXIndex();
}
