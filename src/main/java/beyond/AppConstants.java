package beyond;

/** Id of the deposit channel list, from the app's config JSON. */
public class AppConstants {

    public static int CHANNEL_TYPE = JetSelf.id("channel_type");
}
