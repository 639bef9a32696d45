package three;

/**
 * Subject that can be wrapped so that calls to it are serialized.
 *
 * @param <T> the value type
 */
public abstract class SerializedSubject<T> extends strategy.FlowSource<T> implements racial.StreamSubscriber<T>,
        strategy.StreamObserver<T> {

    /**
     * Returns this subject if it is already serialized, otherwise a serializing wrapper around it.
     */
    public final SerializedSubject<T> toSerialized() {
        if (this instanceof SerializedWrapper) {
            return this;
        }
        return new SerializedWrapper<>(this);
    }

}
