package dinner;

/**
 * Tells whether a run of text reads right to left; {@link DirectionHeuristics} holds the ones in use.
 */
public interface TextDirectionHeuristic {
    boolean isRtl(CharSequence cs, int start, int count);
}
