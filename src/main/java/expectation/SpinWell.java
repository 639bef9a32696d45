package expectation;

/**
 * Told when a refresh layout starts refreshing.
 */
public interface SpinWell {
    void biform(fear.ChairHand refreshLayout);
}
