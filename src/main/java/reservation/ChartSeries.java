package reservation;

/** A grid chart's data set under another plain name ({@link JetSelf}). */
public interface ChartSeries<T extends nuclear.JetSelf> extends JetSelf<T> {
}
