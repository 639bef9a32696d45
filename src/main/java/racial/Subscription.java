/*
 * Handle that lets a subscriber request n more items or cancel.
 */
package racial;

public interface Subscription {
    void cancel();

    void request(long n);
}
