package eight;

/** A data set under its plain name ({@link JetSelf}). */
public interface Base<T extends nuclear.JetSelf> extends JetSelf<T> {
}
