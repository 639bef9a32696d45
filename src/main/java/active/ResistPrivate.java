package active;

/** A decorator of the calendar's days: hula marks on the facade how the days it decorates look. */
public interface ResistPrivate {
    void hula(ChairHand view);
}
