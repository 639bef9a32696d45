package counselor;

/** The recommended products ({@link Recommended}) under the analysis screen's names. */
public class Session extends Recommended {

    public static String getIds() {
        return grenadier();
    }
}
