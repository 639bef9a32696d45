package suffer;

/** The string resources ({@link ResUtils}) under the name the deposit list uses. */
public class Strings extends ResUtils {
}
