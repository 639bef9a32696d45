package grain.critic.son.distant;

/** The K-line chart's name for a set of indicator lines ({@link IndicatorData}), as {@link TradeRestriction} is. */
public class ShopRestriction extends IndicatorData {
}
