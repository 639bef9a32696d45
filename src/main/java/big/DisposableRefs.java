package big;

import java.util.concurrent.atomic.AtomicReference;

import disposal.Disposable;

/**
 * Atomic operations on a field that holds a {@link Disposable}; {@link #DISPOSED} marks a field
 * whose holder has been disposed, so that anything set into it later is disposed at once.
 */
public enum DisposableRefs implements Disposable {
    DISPOSED;

    public static boolean isDisposed(Disposable d) {
        return d == DISPOSED;
    }

    /**
     * Sets the field if it is still empty; otherwise disposes d and returns false.
     */
    public static boolean setOnce(AtomicReference<Disposable> field, Disposable d) {
        preparation.Checks.requireNonNull(d, "d is null");
        if (!field.compareAndSet(null, d)) {
            d.dispose();
            return false;
        }
        return true;
    }

    /**
     * Replaces the field's content without disposing the old one; disposes d if the field is disposed.
     */
    public static boolean replace(AtomicReference<Disposable> field, Disposable d) {
        for (;;) {
            Disposable current = field.get();
            if (current == DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
                return false;
            }
            if (field.compareAndSet(current, d)) {
                return true;
            }
        }
    }

    /**
     * Marks the field disposed and disposes what it held.
     */
    public static boolean dispose(AtomicReference<Disposable> field) {
        Disposable current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
