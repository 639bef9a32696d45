package active;

/** A decorator of the calendar's days with what it marked, handed to the pages. */
public class CycleRegion {
    public final ResistPrivate decorator;
    public final ChairHand result;

    public CycleRegion(ResistPrivate decorator, ChairHand result) {
        this.decorator = decorator;
        this.result = result;
    }
}
