package committee;

/** The name some renderers give {@link ChartViewPort}. */
public class ContentBounds extends ChartViewPort {
}
