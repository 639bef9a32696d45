package elementary.pound.generally.train;

/** A K-line bar ({@link DevelopShortly}) under the name the chart presenter gives it. */
public class CandleData extends DevelopShortly {
}
