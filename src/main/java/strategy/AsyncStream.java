/*
 * Builds cold streams: nothing runs until subscribe checks the observer and calls subscribeActual.
 * of emits its value and then completes. flatMap subscribes to one inner stream per upstream value
 * and merges them into one observer. subscribeOn moves only the subscribe call onto a scheduler.
 * observeOn queues each signal and replays the queue in arrival order on a scheduler. A Handle is
 * just a shared flag, so disposing it stops signals only where the code checks it.
 */
package strategy;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import fund.Mapper;

/**
 * A stream of values: of gives one value, flatMap turns each value into a stream and merges them,
 * subscribeOn subscribes on a scheduler, observeOn hands the signals on through a scheduler, in order.
 * Subclasses do the work in subscribeActual.
 */
public abstract class AsyncStream<T> implements StreamSource<T> {

    public abstract void subscribeActual(StreamObserver<? super T> observer);

    @Override
    public final void subscribe(StreamObserver<? super T> observer) {
        preparation.Checks.requireNonNull(observer, "observer is null");
        subscribeActual(observer);
    }

    /** A handle that is disposed once; the streams check it before each signal. */
    public static class Handle implements goal.StreamHandle {
        public final AtomicBoolean disposed = new AtomicBoolean();

        @Override
        public void dispose() {
            disposed.set(true);
        }

        @Override
        public boolean isDisposed() {
            return disposed.get();
        }
    }

    public static <T> AsyncStream<T> of(final T value) {
        return new AsyncStream<T>() {
            @Override
            public void subscribeActual(StreamObserver<? super T> observer) {
                Handle handle = new Handle();
                observer.onSubscribe(handle);
                // Each check lets an observer that disposes the handle in onSubscribe or onNext
                // suppress the next signal.
                if (!handle.isDisposed()) {
                    observer.onNext(value);
                }
                if (!handle.isDisposed()) {
                    observer.onComplete();
                }
            }
        };
    }

    /**
     * The first error wins: it disposes the handle, and values arriving after it are dropped.
     * Inner values are forwarded as they arrive, on whatever thread each inner stream signals on.
     */
    public final <R> AsyncStream<R> flatMap(final Mapper<? super T, ? extends StreamSource<? extends R>> mapper) {
        final AsyncStream<T> upstream = this;
        return new AsyncStream<R>() {
            @Override
            public void subscribeActual(final StreamObserver<? super R> observer) {
                final Handle handle = new Handle();
                // the upstream and each inner stream that has not ended yet
                final AtomicInteger active = new AtomicInteger(1);
                // done lets at most one terminal signal reach the observer, whichever comes first.
                final AtomicBoolean done = new AtomicBoolean();
                observer.onSubscribe(handle);
                final StreamObserver<R> inner = new StreamObserver<R>() {
                    @Override
                    public void onNext(R value) {
                        if (!handle.isDisposed() && !done.get()) {
                            observer.onNext(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (done.compareAndSet(false, true)) {
                            handle.dispose();
                            observer.onError(e);
                        }
                    }

                    @Override
                    public void onComplete() {
                        if (active.decrementAndGet() == 0 && done.compareAndSet(false, true)) {
                            observer.onComplete();
                        }
                    }
                };
                // Upstream errors and completion pass through inner, so they share its done flag
                // and its counter.
                upstream.subscribe(new StreamObserver<T>() {
                    @Override
                    public void onNext(T value) {
                        if (handle.isDisposed() || done.get()) {
                            return;
                        }
                        StreamSource<? extends R> source;
                        // A mapper that throws, or returns null, ends the merged stream with that
                        // error instead of throwing into the upstream.
                        try {
                            source = preparation.Checks.requireNonNull(mapper.apply(value),
                                    "The mapper returned a null StreamSource");
                        } catch (Throwable e) {
                            inner.onError(e);
                            return;
                        }
                        // The counter is raised before subscribing, so an inner stream that
                        // completes synchronously inside subscribe cannot reach zero too early.
                        active.incrementAndGet();
                        source.subscribe(inner);
                    }

                    @Override
                    public void onError(Throwable e) {
                        inner.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        inner.onComplete();
                    }
                });
            }
        };
    }

    /**
     * Only the subscribe call moves to the scheduler; the thread that delivers signals is still
     * chosen by the upstream.
     */
    public final AsyncStream<T> subscribeOn(final TaskScheduler scheduler) {
        final AsyncStream<T> upstream = this;
        return new AsyncStream<T>() {
            @Override
            public void subscribeActual(final StreamObserver<? super T> observer) {
                scheduler.schedule(new Runnable() {
                    @Override
                    public void run() {
                        upstream.subscribe(observer);
                    }
                });
            }
        };
    }

    public final AsyncStream<T> observeOn(final TaskScheduler scheduler) {
        final AsyncStream<T> upstream = this;
        return new AsyncStream<T>() {
            @Override
            public void subscribeActual(final StreamObserver<? super T> observer) {
                // Only the poster that raises pending from 0 schedules drain. Drain then runs
                // signals until pending returns to 0, so the signals run one at a time and in
                // order.
                final ConcurrentLinkedQueue<Runnable> signals = new ConcurrentLinkedQueue<Runnable>();
                final AtomicInteger pending = new AtomicInteger();
                final Runnable drain = new Runnable() {
                    @Override
                    public void run() {
                        do {
                            // poll never finds the queue empty here, because each offer happens
                            // before its increment. For example, three signals posted before drain
                            // starts make pending 3, and drain polls three times (3→2→1→0).
                            signals.poll().run();
                        } while (pending.decrementAndGet() != 0);
                    }
                };
                upstream.subscribe(new StreamObserver<T>() {
                    void post(Runnable signal) {
                        signals.offer(signal);
                        if (pending.getAndIncrement() == 0) {
                            scheduler.schedule(drain);
                        }
                    }

                    @Override
                    public void onSubscribe(final goal.StreamHandle handle) {
                        // The handle is passed straight through rather than queued, so it reaches
                        // the observer on the upstream's thread.
                        observer.onSubscribe(handle);
                    }

                    @Override
                    public void onNext(final T value) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                observer.onNext(value);
                            }
                        });
                    }

                    @Override
                    public void onError(final Throwable e) {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                observer.onError(e);
                            }
                        });
                    }

                    @Override
                    public void onComplete() {
                        post(new Runnable() {
                            @Override
                            public void run() {
                                observer.onComplete();
                            }
                        });
                    }
                });
            }
        };
    }
}
