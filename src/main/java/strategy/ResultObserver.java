package strategy;

/**
 * Receives the one value or the error of a {@link ValueSource}.
 *
 * @param <T> the value type
 */
public interface ResultObserver<T> {

    void onSubscribe(disposal.Disposable d);

    void onSuccess(T value);

    void onError(Throwable e);
}
