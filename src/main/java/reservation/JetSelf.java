package reservation;

/** The obfuscated name of a data set of a chart on an x/y grid. */
public interface JetSelf<T extends nuclear.JetSelf> extends eight.JetSelf<T> {
}
