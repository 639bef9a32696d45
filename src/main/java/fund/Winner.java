/*
 * An empty interface with no type parameters and no methods.
 */
package fund;

public interface Winner {

}
