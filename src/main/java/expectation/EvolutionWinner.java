package expectation;

/**
 * Told both when a refresh layout refreshes and when it loads more.
 */
public interface EvolutionWinner extends SpinWell, PrimaryPan {
}
