package refugee;

/** How many watchlist pages stay alive beside the shown one, from the app's config JSON (10 where it names none). */
public class PageConfig {

    public static int getPageLimit() {
        return highly.AppConfig.getInstance().config.optInt("page_limit", 10);
    }
}
