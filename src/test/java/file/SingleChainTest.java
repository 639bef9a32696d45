/*
 * Plain JUnit tests for the SingleSubscribeOn, SingleMap and SingleObserveOn operators of this
 * package. QueueScheduler holds scheduled work until the test runs it, which lets each test
 * observe what has happened between the subscribe step and the deliver step. Recorder keeps values
 * and errors in one list in arrival order and keeps the disposable it was given. just() builds a
 * synchronous source and counts how often it is subscribed, in a field that starts at zero for
 * each test instance.
 */
package file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import disposal.Disposable;
import disposal.Disposables;
import strategy.ResultObserver;
import strategy.SingleResult;
import strategy.TaskScheduler;

public class SingleChainTest {

    /** A scheduler that queues its tasks until the test runs them. */
    static final class QueueScheduler implements TaskScheduler {
        final List<Runnable> tasks = new ArrayList<>();

        @Override
        public Disposable schedule(final Runnable run) {
            tasks.add(run);
            // The returned disposable takes the task out of the queue, so work disposed before it
            // runs is never run by runAll.
            return Disposables.fromRunnable(() -> tasks.remove(run));
        }

        /**
         * Runs tasks in the order they were queued, and keeps going until the queue is empty, so
         * tasks queued while running also run.
         */
        void runAll() {
            while (!tasks.isEmpty()) {
                tasks.remove(0).run();
            }
        }
    }

    static final class Recorder implements ResultObserver<Object> {
        final List<Object> events = new ArrayList<>();
        Disposable upstream;

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
        }

        @Override
        public void onSuccess(Object value) {
            events.add(value);
        }

        @Override
        public void onError(Throwable e) {
            events.add(e);
        }
    }

    int subscriptions;

    /**
     * On each subscribe it bumps the counter, hands the observer a no-op disposable and emits the
     * value at once, on the caller's thread.
     */
    SingleResult<Integer> just(final int value) {
        return new SingleResult<Integer>() {
            @Override
            public void subscribeActual(ResultObserver<? super Integer> observer) {
                subscriptions++;
                observer.onSubscribe(Disposables.fromRunnable(() -> { }));
                observer.onSuccess(value);
            }
        };
    }

    @Test
    public void mapsOnTheSubscribeSchedulerAndDeliversOnTheObserveScheduler() {
        QueueScheduler io = new QueueScheduler();
        QueueScheduler main = new QueueScheduler();
        Recorder recorder = new Recorder();
        // The chain is: subscribe on io, then map, then deliver on main. Traced, 21 maps to "v" +
        // 42, giving "v42".
        new SingleObserveOn<>(new SingleMap<Integer, String>(new SingleSubscribeOn<>(just(21), io), v -> "v" + (v * 2)), main)
                .subscribe(recorder);

        // Subscribing only queued the work on io, so the source has not been subscribed yet.
        assertEquals(0, subscriptions);
        io.runAll();
        assertEquals(1, subscriptions);
        // After io runs, the source has emitted and the map has run, but delivery waits in main's
        // queue.
        assertTrue(recorder.events.isEmpty());
        main.runAll();
        assertEquals("[v42]", recorder.events.toString());
    }

    @Test
    public void aMapperThatFailsOrGivesNullSignalsAnError() {
        Recorder nulls = new Recorder();
        // A mapper that returns null produces a NullPointerException in onError instead of a null
        // value.
        new SingleMap<Integer, String>(just(1), v -> null).subscribe(nulls);
        assertTrue(nulls.events.get(0) instanceof NullPointerException);

        Recorder fails = new Recorder();
        // A checked exception thrown inside the mapper reaches onError carrying the message "bad".
        new SingleMap<Integer, String>(just(1), v -> { throw new java.io.IOException("bad"); }).subscribe(fails);
        assertEquals("bad", ((Throwable) fails.events.get(0)).getMessage());
    }

    @Test
    public void disposingCancelsTheScheduledWork() {
        QueueScheduler io = new QueueScheduler();
        Recorder recorder = new Recorder();
        // subscribeOn hands the observer its disposable at once, before io runs anything.
        new SingleSubscribeOn<>(just(5), io).subscribe(recorder);
        assertFalse(recorder.upstream.isDisposed());
        recorder.upstream.dispose();
        assertTrue(recorder.upstream.isDisposed());
        // Disposing removed the queued subscribe task, so the source was never subscribed.
        assertTrue(io.tasks.isEmpty());
        assertEquals(0, subscriptions);

        QueueScheduler main = new QueueScheduler();
        Recorder late = new Recorder();
        // just(6) emits at once into the observe step, which queues the delivery on main.
        // Disposing empties that queue, so nothing arrives.
        new SingleObserveOn<>(just(6), main).subscribe(late);
        late.upstream.dispose();
        assertTrue(main.tasks.isEmpty());
        assertTrue(late.events.isEmpty());
    }
}
