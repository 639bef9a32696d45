package reservation;

/** A grid chart's data set under its plain name ({@link JetSelf}). */
public interface ChildItem<T extends nuclear.JetSelf> extends JetSelf<T> {
}
