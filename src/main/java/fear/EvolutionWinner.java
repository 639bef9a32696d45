/*
 * Adds to ClassicJacket one boolean call, munich, taking a flag.
 */
package fear;

public interface EvolutionWinner extends ClassicJacket {
    boolean munich(boolean noMoreData);
}
