package bike;

/**
 * Ids of the content the home and quote screens request (the notice channel here; events and banners in
 * the classes beside it), taken from the app's config JSON, 0 where it names none.
 */
public class JetSelf {

    public static int lanital = id("notice_channel");

    public static int id(String key) {
        return highly.AppConfig.getInstance().config.optInt(key, 0);
    }
}
