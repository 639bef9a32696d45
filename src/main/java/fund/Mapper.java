/*
 * A function from T to R whose apply may throw checked exceptions.
 */
package fund;

public interface Mapper<T, R> {
    R apply(T t) throws Exception;
}
