/*
 * Returns the object unchanged when it is non-null, and throws NullPointerException with the given
 * message when it is null.
 */
package preparation;

public final class Checks {

    public static <T> T requireNonNull(T object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
        return object;
    }
}
