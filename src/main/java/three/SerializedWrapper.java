/*
 * Serializes calls into a wrapped subject: the caller that finds emitting false delivers its
 * signal directly, while calls arriving during that delivery are queued under the object's lock
 * and later delivered by the emitting thread in drainQueue. The done flag, checked once without
 * the lock and again inside it, stops further signals after a terminal one. An error arriving
 * after termination goes to attract.Hooks.onError instead of the subject. Subscribers attach
 * straight to the wrapped subject.
 */
package three;

import addition.Signal;

/**
 * Passes onNext, onSubscribe, onError and onComplete through to a wrapped subject while
 * serializing the calls to those methods.
 *
 * @param <T> the value type
 */
public final class SerializedWrapper<T> extends SerializedSubject<T> {

    /** The wrapped subject. */
    public final SerializedSubject<T> actual;
    /**
     * Indicates that onNext, onSubscribe, onError or onComplete is being executed.
     */
    public boolean emitting;
    /**
     * If not null, it indicates more work.
     */
    public addition.SignalQueue<Object> queue;
    /**
     * Volatile so the unlocked check sees a terminal signal set by another thread; it is only set
     * inside the lock.
     */
    public volatile boolean done;

    /**
     * Constructor that wraps an actual subject.
     *
     * @param s
     *            the wrapped subject
     */
    public SerializedWrapper(SerializedSubject<T> s) {
        this.actual = s;
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            if (emitting) {
                addition.SignalQueue<Object> jet = queue;
                if (jet == null) {
                    // The queue is created lazily, only when a call collides with an emission in
                    // progress.
                    jet = new addition.SignalQueue<Object>(4);
                    queue = jet;
                }
                jet.add(Signal.next(t));
                return;
            }
            emitting = true;
        }

        // Delivered outside the lock so the wrapped subject's code never runs while this monitor
        // is held; drainQueue then delivers what arrived meanwhile.
        actual.onNext(t);

        drainQueue();
    }

    /**
     * Delivers queued signals to the wrapped subject until no more are queued.
     */
    public void drainQueue() {
        // Each pass takes the whole queue and clears the field under the lock, then drains outside
        // it; emitting is cleared only after finding the queue empty inside the lock, so a
        // concurrent caller either queues before that point or emits itself afterwards.
        while (true) {
            addition.SignalQueue<Object> localQueue;
            synchronized (this) {
                localQueue = queue;
                if (localQueue == null) {
                    emitting = false;
                    return;
                }
                queue = null;
            }
            localQueue.drainTo(actual);
        }
    }

    @Override
    public void onSubscribe(racial.StreamSubscription s) {
        boolean cancel;

        if (!done) {
            synchronized (this) {
                cancel = done;
                if (!cancel) {
                    if (emitting) {
                        addition.SignalQueue<Object> q = queue;
                        if (q == null) {
                            q = new addition.SignalQueue<Object>(4);
                            queue = q;
                        }
                        q.add(Signal.subscription(s));
                        return;
                    }
                    emitting = true;
                }
            }
        } else {
            cancel = true;
        }

        // A subscription arriving after termination is cancelled rather than passed on.
        if (cancel) {
            s.cancel();
        } else {
            actual.onSubscribe(s);
            drainQueue();
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }
            // Set before queueing, so later calls are rejected even while the completion still
            // waits in the queue.
            done = true;
            if (emitting) {
                addition.SignalQueue<Object> jet = queue;
                if (jet == null) {
                    jet = new addition.SignalQueue<Object>(4);
                    queue = jet;
                }
                jet.add(Signal.complete());
                return;
            }
            emitting = true;
        }

        actual.onComplete();
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            attract.Hooks.onError(t);
            return;
        }
        boolean reportError;
        synchronized (this) {
            // Another thread may have terminated between the unlocked check and taking the lock;
            // this error is then reported to the hook.
            if (done) {
                reportError = true;
            } else {
                done = true;
                if (emitting) {
                    addition.SignalQueue<Object> jet = queue;
                    if (jet == null) {
                        jet = new addition.SignalQueue<Object>(4);
                        queue = jet;
                    }
                    // Unlike the other signals, the error is queued with addFirst; the emitting
                    // thread delivers it through drainQueue.
                    jet.addFirst(Signal.error(t));
                    return;
                }
                emitting = true;
                reportError = false;
            }
        }
        if (reportError) {
            attract.Hooks.onError(t);
        } else {
            actual.onError(t);
        }
    }

    @Override
    public void subscribeActual(racial.StreamSubscriber<? super T> s) {
        // Only signals into the wrapped subject are serialized; subscribing goes directly to it.
        actual.subscribe(s);
    }

}
