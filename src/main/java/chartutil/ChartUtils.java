package chartutil;

/** The name the time axis renderer gives {@link mine.ChartUtils}. */
public class ChartUtils extends mine.ChartUtils {
}
