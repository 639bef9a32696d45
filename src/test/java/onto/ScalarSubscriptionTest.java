/*
 * Exercises ScalarSubscription, which delivers one value to a recording subscriber. Repeated
 * requests give the value and completion once, and a cancel from inside onNext leaves out the
 * completion. Polling after fusion hands the value out once with no signals. A non-positive
 * request goes to the thread's uncaught-exception handler and emits nothing.
 */
package onto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import racial.Subscriber;
import racial.Subscription;

public class ScalarSubscriptionTest {

    /**
     * Records each signal as a string, so a single toString comparison checks the whole sequence
     * and its order.
     */
    static class Recorder implements Subscriber<String> {
        final List<String> events = new ArrayList<>();
        ScalarSubscription<String> subscription;
        boolean cancelOnNext;

        @Override
        public void onSubscribe(Subscription s) {
        }

        @Override
        public void onNext(String s) {
            events.add(s);
            if (cancelOnNext) {
                // Cancelling here runs while the subscription is still inside its emission, before
                // any completion.
                subscription.cancel();
            }
        }

        @Override
        public void onComplete() {
            events.add("complete");
        }

        @Override
        public void onError(Throwable t) {
            events.add("error");
        }
    }

    @Test
    public void emitsItsValueOnceThenCompletes() {
        Recorder r = new Recorder();
        ScalarSubscription<String> s = new ScalarSubscription<>(r, "a");
        s.request(1);
        // A second request after completion adds nothing to the events.
        s.request(1);
        assertEquals("[a, complete]", r.events.toString());
        assertTrue(s.isEmpty());
    }

    @Test
    public void cancellingInOnNextStopsTheCompletion() {
        Recorder r = new Recorder();
        r.subscription = new ScalarSubscription<>(r, "a");
        r.cancelOnNext = true;
        r.subscription.request(5);
        assertEquals("[a]", r.events.toString());
    }

    @Test
    public void pollingTakesTheValueOnceWithoutSignals() {
        Recorder r = new Recorder();
        ScalarSubscription<String> s = new ScalarSubscription<>(r, "a");
        // Once requestFusion returns 1, the value is taken by poll instead of being pushed through
        // onNext.
        assertEquals(1, s.requestFusion(3));
        assertEquals("a", s.poll());
        // A second poll gives null, because the single value is handed out only once.
        assertNull(s.poll());
        // After the value has been polled, a request produces neither onNext nor onComplete.
        s.request(1);
        assertTrue(r.events.isEmpty());
    }

    @Test
    public void aNonPositiveRequestIsReportedAndEmitsNothing() {
        final List<Throwable> reported = new ArrayList<>();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler old = thread.getUncaughtExceptionHandler();
        // The handler captures the reported IllegalArgumentException. The finally block restores
        // the previous handler so later code on this thread keeps it.
        thread.setUncaughtExceptionHandler((t, e) -> reported.add(e));
        try {
            Recorder r = new Recorder();
            new ScalarSubscription<>(r, "a").request(0);
            assertTrue(r.events.isEmpty());
            assertTrue(reported.get(0) instanceof IllegalArgumentException);
        } finally {
            thread.setUncaughtExceptionHandler(old);
        }
    }
}
