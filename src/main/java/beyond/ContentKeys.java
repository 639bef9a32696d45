package beyond;

/** Ids of the deposit screen's service options and tips, from the app's config JSON. */
public class ContentKeys {

    public static int SERVICE_OPTIONS = JetSelf.id("service_options");

    public static int DEPOSIT_TIPS = JetSelf.id("deposit_tips");
}
