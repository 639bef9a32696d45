package racial;

/**
 * The subscriber of a {@link strategy.FlowSource} under the name {@link attract.Hooks} gives it.
 */
public interface FlowSubscriber<T> extends StreamSubscriber<T> {
}
