package big;

import java.util.concurrent.atomic.AtomicReference;

import disposal.Disposable;

/**
 * Holds one {@link Disposable} at a time, which can be replaced, and disposes the current one.
 */
public final class SequentialHandle extends AtomicReference<Disposable> implements Disposable {

    public boolean replace(Disposable next) {
        return DisposableRefs.replace(this, next);
    }

    @Override
    public void dispose() {
        DisposableRefs.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableRefs.isDisposed(get());
    }
}
