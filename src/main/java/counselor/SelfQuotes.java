package counselor;

/** The recommended products ({@link Recommended}) under a quote tab's names: getCodes are their ids. */
public class SelfQuotes extends Recommended {
}
