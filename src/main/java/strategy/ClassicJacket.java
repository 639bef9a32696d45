package strategy;

/**
 * Receives a stream ({@link SilentGate}): its handle (hula), each value (hulda), an error (ventrodorsal)
 * or the end (onComplete).
 *
 * @param <T> the value type
 */
public interface ClassicJacket<T> {
    void hula(disposal.Disposable d);

    void hulda(T value);

    void ventrodorsal(Throwable e);

    void onComplete();
}
