package girl;

/** The dp/sp conversions under the name the quote row views use: see {@link DisplayUtils}. */
public class DensityUtil extends DisplayUtils {
}
