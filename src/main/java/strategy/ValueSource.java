package strategy;

/**
 * A source of one value or one error.
 *
 * @param <T> the value type
 */
public interface ValueSource<T> {

    void subscribe(ResultObserver<? super T> observer);
}
