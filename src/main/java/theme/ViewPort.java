package theme;

/** The name the axis label renderer gives {@link committee.ChartViewPort}. */
public class ViewPort extends committee.ChartViewPort {
}
