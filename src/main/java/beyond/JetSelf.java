package beyond;

/**
 * Ids of the content pages and lists the screens request (the system message page here; the others in the
 * classes beside it), taken from the app's config JSON, 0 where it names none.
 */
public class JetSelf {

    public static int uncommercial = id("system_message_id");

    public static int id(String key) {
        return highly.AppConfig.getInstance().config.optInt(key, 0);
    }
}
