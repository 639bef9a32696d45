package theme;

/** The theme's colours ({@link ThemeManager}) under the name the chart paints read them by. */
public class ChartTheme extends ThemeManager {
}
