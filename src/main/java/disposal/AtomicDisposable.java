package disposal;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AtomicDisposable<T> extends AtomicReference<T> implements Disposable {

    /**
     * Constructor that checks if the initial resource is not null.
     * @param resource the resource to manage, not null
     */
    public AtomicDisposable(T resource) {
        super(preparation.Checks.requireNonNull(resource, "value is null"));
    }

    /**
     * Called with the currently contained value if not yet null when this
     * {@link Disposable} is being disposed.
     * @param value the content of the container
     */
    public abstract void onDispose(T value);

    @Override
    public final void dispose() {
        if (get() != null) {

            T value = getAndSet(null);
            if (value != null) {
                onDispose(value);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }
}
