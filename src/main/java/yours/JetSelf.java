package yours;

/** The obfuscated name of a candle data set that candles are added to ({@link comfortable.JetSelf}). */
public interface JetSelf extends moment.PrimaryPan<neighbor.JetSelf> {
}
