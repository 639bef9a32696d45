package counselor;

/** The recommended products ({@link Recommended}) under the search screen's name. */
public class Lists extends Recommended {

    public static demonstration.RecordList shared() {
        return nous();
    }
}
