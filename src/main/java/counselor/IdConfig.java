package counselor;

/** The recommended products ({@link Recommended}) under the quote list's name: defaultIds are their ids. */
public class IdConfig extends Recommended {
}
