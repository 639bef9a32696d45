/*
 * A function of two arguments giving R; apply may throw checked exceptions.
 */
package fund;

public interface Function2<T1, T2, R> {
    R apply(T1 first, T2 second) throws Exception;
}
