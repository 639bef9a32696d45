/*
 * Moves delivery of a source's result onto a TaskScheduler: ObserveOnObserver stores the value or
 * error it receives, schedules itself as a Runnable, and run forwards the stored signal to the
 * downstream observer. The observer is its own AtomicReference, holding first the upstream
 * disposable and then the scheduled task's, so one dispose call cancels whichever is current.
 */
package file;

import java.util.concurrent.atomic.AtomicReference;

import strategy.ValueSource;
import strategy.SingleResult;
import strategy.ResultObserver;
import strategy.TaskScheduler;

/**
 * Emits a terminal signal on the specified scheduler.
 *
 * @param <T> the value type
 */
public final class SingleObserveOn<T> extends SingleResult<T> {

    public final ValueSource<T> source;

    public final TaskScheduler scheduler;

    public SingleObserveOn(ValueSource<T> source, TaskScheduler scheduler) {
        this.source = source;
        this.scheduler = scheduler;
   }

    @Override
    public void subscribeActual(final ResultObserver<? super T> subscriber) {
        source.subscribe(new ObserveOnObserver<T>(subscriber, scheduler));
   }

    public static final class ObserveOnObserver<T> extends AtomicReference<disposal.Disposable> implements ResultObserver<T>, disposal.Disposable,
            Runnable {

        public final ResultObserver<? super T> downstream;

        public final TaskScheduler scheduler;

        public T value;
        public Throwable error;

        public ObserveOnObserver(ResultObserver<? super T> actual, TaskScheduler scheduler) {
            this.downstream = actual;
            this.scheduler = scheduler;
       }

        @Override
        public void onSubscribe(disposal.Disposable d) {
            // setOnce refuses a second disposable; the downstream is handed this observer only
            // when the first one is stored.
            if (big.DisposableRefs.setOnce(this, d)) {
                downstream.onSubscribe(this);
           }
       }

        @Override
        public void onSuccess(T value) {
            // Stored before scheduling so that run, possibly on another thread, finds it; replace
            // swaps the upstream handle for the scheduled task's handle.
            this.value = value;
            big.DisposableRefs.replace(this, scheduler.schedule(this));
       }

        @Override
        public void onError(Throwable e) {
            this.error = e;
            big.DisposableRefs.replace(this, scheduler.schedule(this));
       }

        @Override
        public void run() {
            Throwable ex = error;
            // A non-null error means onError ran; otherwise the value stored by onSuccess is
            // delivered.
            if (ex != null) {
                downstream.onError(ex);
           } else {
                downstream.onSuccess(value);
           }
       }

        @Override
        public void dispose() {
            big.DisposableRefs.dispose(this);
       }

        @Override
        public boolean isDisposed() {
            return big.DisposableRefs.isDisposed(get());
       }
   }

}
