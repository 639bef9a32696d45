package grain.critic.imagination.bite;

/** An indicator line ({@link joke.hang.teenager.sample.IndicatorLine}) under the name the chart view interface gives it. */
public class IndicatorLine extends joke.hang.teenager.sample.IndicatorLine {
}
