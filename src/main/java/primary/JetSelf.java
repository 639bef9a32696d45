/*
 * Fixes the type parameter of whatever.JetSelf to reservation.JetSelf<?> and adds no members.
 */
package primary;

public class JetSelf extends whatever.JetSelf<reservation.JetSelf<?>> {
}
