package strategy;

/**
 * The stream of many values ({@link SilentGate}) under the name {@link attract.Hooks} gives it.
 */
public abstract class EventSource<T> extends SilentGate<T> {
}
