/*
 * Subscribes to the source on a TaskScheduler instead of on the caller's thread: subscribeActual
 * hands the downstream a SubscribeOnObserver, then schedules it, and its run performs the real
 * source subscription. Results pass straight to the downstream on whatever thread the source emits
 * them. Two handles are held: the AtomicReference for the upstream disposable and a
 * SequentialHandle for the scheduled task.
 */
package file;

import big.SequentialHandle;

import java.util.concurrent.atomic.AtomicReference;

import strategy.ValueSource;
import strategy.SingleResult;
import strategy.ResultObserver;
import strategy.TaskScheduler;

/**
 * Subscribes to the source on the specified scheduler.
 *
 * @param <T> the value type
 */
public final class SingleSubscribeOn<T> extends SingleResult<T> {

    public final ValueSource<? extends T> source;

    public final TaskScheduler scheduler;

    public SingleSubscribeOn(ValueSource<? extends T> source, TaskScheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
   }

    @Override
    public void subscribeActual(final ResultObserver<? super T> s) {
        final SubscribeOnObserver<T> parent = new SubscribeOnObserver<T>(s, source);
        // The downstream gets its handle before anything is scheduled, so it can dispose even
        // before the source is subscribed.
        s.onSubscribe(parent);

        disposal.Disposable f = scheduler.schedule(parent);

        // Storing the task handle lets dispose cancel a subscription that has not run yet.
        parent.sequential.replace(f);
   }

    public static final class SubscribeOnObserver<T> extends AtomicReference<disposal.Disposable> implements ResultObserver<T>,
            disposal.Disposable,
            Runnable {

        public final ResultObserver<? super T> downstream;

        public final ValueSource<? extends T> source;

        public final SequentialHandle sequential;

        public SubscribeOnObserver(ResultObserver<? super T> downstream, ValueSource<? extends T> source) {
            this.downstream = downstream;
            this.source = source;
            this.sequential = new SequentialHandle();
       }

        @Override
        public void dispose() {
            // Disposing both handles covers the upstream once it is subscribed and the scheduled
            // task before then.
            big.DisposableRefs.dispose(this);
            sequential.dispose();
       }

        @Override
        public boolean isDisposed() {
            return big.DisposableRefs.isDisposed(get());
       }

        @Override
        public void onSubscribe(disposal.Disposable d) {
            big.DisposableRefs.setOnce(this, d);
       }

        @Override
        public void onSuccess(T value) {
            downstream.onSuccess(value);
       }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
       }

        @Override
        public void run() {
            // Runs on the scheduler, so the source subscription and its work start on that thread.
            source.subscribe(this);
       }
   }
}
