package strategy;

/**
 * The observer of an {@link EventSource} ({@link ClassicJacket}) under the name {@link attract.Hooks} gives it.
 */
public interface EventObserver<T> extends ClassicJacket<T> {
}
