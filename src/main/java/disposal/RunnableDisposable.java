/*
 * Runs the wrapped Runnable on dispose; AtomicDisposable clears its reference first, so the
 * Runnable runs at most once.
 */
package disposal;

public final class RunnableDisposable extends AtomicDisposable<Runnable> {

    public RunnableDisposable(Runnable value) {
        super(value);
    }

    @Override
    public void onDispose(Runnable value) {
        value.run();
    }

    @Override
    public String toString() {
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
    }
}
