/*
 * Declares an empty public class with no fields or methods.
 */
package involve;

public class Placeholder {
}
