package grain.critic.son.distant;

/** The lines a trend chart is told of for each side of a pair ({@link TradeRestriction}), under the trend presenter's name. */
public class PriceQuote extends TradeRestriction {
}
