/*
 * A predicate over one value whose test may throw checked exceptions.
 */
package fund;

public interface Check<T> {
    boolean test(T t) throws Exception;
}
