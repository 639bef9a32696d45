package committee;

/** The name some renderers give {@link ChartViewPort}. */
public class ViewPort extends ChartViewPort {
}
