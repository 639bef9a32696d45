/*
 * Declares no members, so implementing it adds no methods.
 */
package proof;

public interface JetSelf {

}
