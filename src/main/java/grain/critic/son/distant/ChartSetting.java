package grain.critic.son.distant;

/** An indicator's lines ({@link IndicatorData}) under the name the chart presenter gives its main and sub indicators. */
public class ChartSetting extends IndicatorData {
}
