package mine;

/** The name some renderers give {@link ChartUtils}. */
public class ChartMetrics extends ChartUtils {
}
