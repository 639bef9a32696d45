package fear;

/**
 * What a refresh layout hands its content: the layout that holds it ({@link ChairHand}).
 */
public interface LayoutKernel {
    ChairHand getContainer();
}
