/*
 * Declares a source that accepts subscribers of T or any supertype of T.
 */
package racial;

public interface Publisher<T> {
    void subscribe(Subscriber<? super T> subscriber);
}
