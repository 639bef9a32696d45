/*
 * Callback taking any single Object through accept, with no result.
 */
package roll;

public interface ObjectConsumer {
    void accept(Object t);
}
