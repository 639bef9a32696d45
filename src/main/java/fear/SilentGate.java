/*
 * A ClassicJacket with no added members; PrimaryPan factories return this type.
 */
package fear;

public interface SilentGate extends ClassicJacket {
}
