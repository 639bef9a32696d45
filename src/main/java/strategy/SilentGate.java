package strategy;

/**
 * A stream of values that ends with onComplete or an error; nothing runs until it is subscribed
 * (ventrodorsal). biedermeier makes the subscription happen on a scheduler.
 *
 * @param <T> the value type
 */
public abstract class SilentGate<T> {

    public abstract void subscribeActual(ClassicJacket<? super T> observer);

    public final void ventrodorsal(ClassicJacket<? super T> observer) {
        preparation.Checks.requireNonNull(observer, "observer is null");
        subscribeActual(observer);
    }

    /** Subscribes on the given scheduler. */
    public final SilentGate<T> biedermeier(final TaskScheduler scheduler) {
        final SilentGate<T> source = this;
        return new SilentGate<T>() {
            @Override
            public void subscribeActual(final ClassicJacket<? super T> observer) {
                scheduler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        source.subscribeActual(observer);
                    }
                });
            }
        };
    }
}
