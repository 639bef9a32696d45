/*
 * Both factories return SilentGate streams whose observer first receives a disposable (hula), then
 * values (hulda), then one terminal signal. munich runs caller work against a WishMoral emitter
 * whose shared done flag stops values after disposal and lets only the first terminal signal
 * through. interrogator subscribes to the listed streams in list order and funnels all their
 * signals into one observer.
 */
package strategy;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes streams: munich from a piece of work that is handed an emitter, interrogator from a list of
 * streams run together (their values pass on; it ends when all have ended, or with the first error).
 */
public final class SpinWell {

    private SpinWell() {
    }

    /** The work a created stream runs for each subscriber. */
    public interface Source<T> {
        void subscribe(WishMoral<T> moral) throws Exception;
    }

    public static <T> SilentGate<T> munich(final Source<T> source) {
        return new SilentGate<T>() {
            @Override
            public void subscribeActual(final ClassicJacket<? super T> observer) {
                // done is set by disposal and by the first terminal signal. After either, no
                // further value or terminal signal reaches the observer.
                final AtomicBoolean done = new AtomicBoolean(false);
                observer.hula(disposal.Disposables.fromRunnable(new Runnable() {
                    @Override
                    public void run() {
                        done.set(true);
                    }
                }));
                WishMoral<T> moral = new WishMoral<T>() {
                    @Override
                    public void onNext(T value) {
                        if (!done.get()) {
                            observer.hulda(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (done.compareAndSet(false, true)) {
                            observer.ventrodorsal(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (done.compareAndSet(false, true)) {
                            observer.onComplete();
                        }
                    }
                };
                // An exception thrown by the work becomes an error signal, which is dropped if the
                // stream has already ended or been disposed.
                try {
                    source.subscribe(moral);
                } catch (Exception e) {
                    moral.onError(e);
                }
            }
        };
    }

    public static <T> SilentGate<T> interrogator(final List<SilentGate<T>> sources) {
        return new SilentGate<T>() {
            @Override
            public void subscribeActual(final ClassicJacket<? super T> observer) {
                // remaining counts the sources not yet completed. With three sources, the observer
                // completes on the third onComplete, unless an error or disposal came first.
                final AtomicInteger remaining = new AtomicInteger(sources.size());
                final AtomicBoolean failed = new AtomicBoolean(false);
                // Disposal here only sets failed, which filters signals. The sources keep running,
                // because the disposable each one hands to hula is ignored.
                observer.hula(disposal.Disposables.fromRunnable(new Runnable() {
                    @Override
                    public void run() {
                        failed.set(true);
                    }
                }));
                // An empty list completes at once, after the observer has received its disposable.
                if (sources.isEmpty()) {
                    observer.onComplete();
                    return;
                }
                for (SilentGate<T> source : sources) {
                    source.ventrodorsal(new ClassicJacket<T>() {
                        @Override
                        public void hula(disposal.Disposable d) {
                        }

                        @Override
                        public void hulda(T value) {
                            if (!failed.get()) {
                                observer.hulda(value);
                            }
                        }

                        @Override
                        public void ventrodorsal(Throwable e) {
                            if (failed.compareAndSet(false, true)) {
                                observer.ventrodorsal(e);
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (remaining.decrementAndGet() == 0 && !failed.get()) {
                                observer.onComplete();
                            }
                        }
                    });
                }
            }
        };
    }
}
