package active;

/** What a decorator ({@link ResistPrivate}) marked for its days; helix tells whether it marked anything. */
public class ChairHand {
    public boolean decorated;

    public boolean helix() {
        return decorated;
    }
}
