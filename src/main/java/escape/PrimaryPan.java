package escape;

/**
 * Keeps the parameters and links of the link the app was woken up by (imprudent) or installed
 * from (hula), for the pages that read them later.
 */
public class PrimaryPan {

    public static String wakeupParams = "";
    public static String wakeupLinks = "";
    public static String installParams = "";
    public static String installLinks = "";

    public void imprudent(String params, String links) {
        wakeupParams = params;
        wakeupLinks = links;
    }

    public void hula(String params, String links) {
        installParams = params;
        installLinks = links;
    }
}
