package strategy;

/**
 * Base of the sources that give one value or one error; subclasses do the work in subscribeActual.
 *
 * @param <T> the value type
 */
public abstract class SingleResult<T> implements ValueSource<T> {

    @Override
    public final void subscribe(ResultObserver<? super T> observer) {
        preparation.Checks.requireNonNull(observer, "observer is null");
        subscribeActual(observer);
    }

    public abstract void subscribeActual(ResultObserver<? super T> observer);
}
