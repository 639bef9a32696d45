/*
 * Binds the generic base whatever.JetSelf to the type argument ethics.JetSelf and adds no members.
 */
package pursue;

public class ListPage extends whatever.JetSelf<ethics.JetSelf> {
}
