package strategy;

/**
 * The emitter a created stream ({@link SpinWell#munich}) hands its work: values, an error or the end.
 *
 * @param <T> the value type
 */
public interface WishMoral<T> {
    void onNext(T value);

    void onError(Throwable e);

    void onComplete();
}
