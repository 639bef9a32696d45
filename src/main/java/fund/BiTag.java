/*
 * An empty interface with two type parameters; it declares no methods.
 */
package fund;

public interface BiTag<T1, T2> {

}
