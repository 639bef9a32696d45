package counselor;

/** The recommended products ({@link Recommended}) under a quote tab's names: dataReady once they are in. */
public class AppConfig extends Recommended {

    /** The page name the tab reports when it is viewed. */
    public static String selfQuotePageName() {
        return newly.StringDecoder.decode("", "");
    }
}
