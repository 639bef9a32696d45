package disposal;

/**
 * Factory methods for {@link Disposable} instances.
 */
public final class Disposables {

    /**
     * Create a Disposable by wrapping a Runnable and running it once the Disposable is
     * disposed.
     * @param run the Runnable instance to wrap, not null
     * @return the new Disposable instance
     */
    public static Disposable fromRunnable(Runnable run) {
        preparation.Checks.requireNonNull(run, "run is null");
        return new RunnableDisposable(run);
    }

    /**
     * Returns the shared default Disposable instance.
     * @return the shared instance
     */
    public static Disposable getDefault() {
        return big.DisposableRefs.DISPOSED;
    }

}
