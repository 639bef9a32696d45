package quit;

/** The number comparisons ({@link NumberUtils}) under the name the bonus answer uses. */
public class DecimalCompare extends NumberUtils {
}
