package charting.ui.widget.base;

/** The chart the time axis renderer draws for: its view port, and whether the last grid line is drawn. */
public interface ChartView {

    viewport.ChartViewport getViewPortHandler();

    boolean drawsLastGridLine();
}
