/*
 * Declares lookup of a Provider for a given target type.
 */
package importance;

public interface Locator {
   Provider find(Class<?> targetType);
}
