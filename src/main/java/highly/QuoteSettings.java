package highly;

/**
 * The quote tab's kept state: the watch list's selected sub-tab (-1 for all) and its sort order
 * (0 none, 1 ascending, 2 descending); the user type and colour mode come from {@link AppConfig}.
 */
public class QuoteSettings {

    public static QuoteSettings instance;

    public int subTab = -1;
    public int sortState = 0;
    public int sortType = 0;

    public static synchronized QuoteSettings getInstance() {
        if (instance == null)
            instance = new QuoteSettings();
        return instance;
    }

    public int getUserType() {
        return AppConfig.getInstance().getUserType();
    }

    public int getSelfCount() {
        return getUserType();
    }

    public String getColorMode() {
        return AppConfig.getInstance().getColorMode();
    }
}
