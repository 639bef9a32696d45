package miss;

/** The pair of products a trend chart shows side by side (left and right). */
public class TradingPair {
}
