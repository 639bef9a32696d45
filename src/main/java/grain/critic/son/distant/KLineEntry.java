package grain.critic.son.distant;

/** A K-line bar ({@link elementary.pound.generally.train.DevelopShortly}) under the name the chart data callback gives it. */
public class KLineEntry extends elementary.pound.generally.train.DevelopShortly {
}
