/*
 * Consumes a value of type T, giving nothing back; accept may throw checked exceptions.
 */
package fund;

public interface Sink<T> {
    void accept(T t) throws Exception;
}
