package grain.critic.son.distant;

/** An indicator's lines ({@link IndicatorData}) under the name the chart data (enter.ChartData) gives them. */
public class TradeRestriction extends IndicatorData {
}
