/*
 * Declares an empty final class with no members or behavior.
 */
package trade;

public final class Marker {
}
