package lip;

/** The chart colours ({@link ChartColors}) under the name the K-line page reads its border colour from. */
public class ThemeColors extends ChartColors {
    public static final ThemeColors shared = new ThemeColors();

    public int borderColor = axisColor;

    public static ThemeColors getInstance() {
        return shared;
    }
}
