package disposal;

/**
 * Represents a resource that can be disposed.
 */
public interface Disposable {

    /**
     * Dispose the resource.
     */
    void dispose();

    /**
     * Returns true if this resource has been disposed.
     * @return true if this resource has been disposed
     */
    boolean isDisposed();

    /** isDisposed under the name some callers use. */
    default boolean imprudent() {
        return isDisposed();
    }

    /** True while the resource has not been disposed. */
    default boolean isActive() {
        return !isDisposed();
    }
}
