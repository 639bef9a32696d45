package strategy;

/**
 * The observer of a {@link ValueSource} ({@link ResultObserver}) under the name {@link attract.Hooks} gives it.
 */
public interface ValueObserver<T> extends ResultObserver<T> {
}
