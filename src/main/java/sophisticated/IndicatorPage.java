package sophisticated;

/**
 * One page of a page indicator, as expectation.WishListener is told the previous and the selected one: its place
 * and its title.
 */
public class IndicatorPage {
    public final int position;
    public final CharSequence title;

    public IndicatorPage(int position, CharSequence title) {
        this.position = position;
        this.title = title;
    }
}
