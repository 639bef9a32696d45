/*
 * Declares two constants, REPLACE and KEEP, with no fields or behaviour.
 */
package last;

public enum ConflictPolicy {
    REPLACE, KEEP;
}
