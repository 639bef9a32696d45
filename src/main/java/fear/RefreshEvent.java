package fear;

/**
 * The refresh layout ({@link ChairHand}) under the name a refresh handler is told it by.
 */
public interface RefreshEvent extends ChairHand {
}
