package expectation;

/**
 * Told when a refresh layout starts loading more.
 */
public interface PrimaryPan {
    void orphrey(fear.ChairHand refreshLayout);
}
