package nearly;

/** The obfuscated name of a data set drawn with highlight lines (line and candle sets). */
public interface JetSelf<T extends nuclear.JetSelf> extends reservation.JetSelf<T> {
}
