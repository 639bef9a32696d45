package highly;

/** The app settings store (highly.ChairHand) under another name. */
public class MarketUtils extends ChairHand {
}
