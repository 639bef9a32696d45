/*
 * A single yes-or-no test made against a ChairHand layout.
 */
package fear;

public interface SpinWell {
    boolean ventrodorsal(ChairHand layout);
}
