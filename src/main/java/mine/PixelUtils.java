package mine;

/** The name some renderers give {@link ChartUtils}. */
public class PixelUtils extends ChartUtils {
}
