package moment;

/** The obfuscated name of a data set that entries are added to and cleared from (line and candle sets). */
public interface PrimaryPan<T extends nuclear.JetSelf> extends nearly.JetSelf<T> {

    /** Adds the entry. */
    void oligarchic(T entry);

    void clear();
}
