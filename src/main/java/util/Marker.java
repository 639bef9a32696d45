/*
 * Declares no members; implementing it adds only the type.
 */
package util;

public interface Marker {
}
