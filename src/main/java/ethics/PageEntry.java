package ethics;

/** A scatter data set under its plain name ({@link JetSelf} is one). */
public interface PageEntry extends reservation.JetSelf<nuclear.JetSelf> {
}
