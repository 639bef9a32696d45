/*
 * Exercises SchedulerHooks' static handler fields. onScheduler returns its argument unchanged
 * until schedulerHandler is set, and initScheduler wraps a checked failure of its supplier in a
 * RuntimeException and rejects a null result from initSchedulerHandler. The handlers are static,
 * so reset clears both after every test to keep one test's handler out of the next.
 */
package remind;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.After;
import org.junit.Test;

import strategy.TaskScheduler;

public class SchedulerHooksTest {

    /**
     * The two schedulers have identical bodies; only their identity matters, which assertSame
     * checks.
     */
    final TaskScheduler plain = run -> disposal.Disposables.fromRunnable(() -> { });
    final TaskScheduler wrapped = run -> disposal.Disposables.fromRunnable(() -> { });

    @After
    public void reset() {
        SchedulerHooks.schedulerHandler = null;
        SchedulerHooks.initSchedulerHandler = null;
    }

    @Test
    public void theHandlerReplacesTheScheduler() {
        assertSame(plain, SchedulerHooks.onScheduler(plain));
        SchedulerHooks.schedulerHandler = s -> wrapped;
        assertSame(wrapped, SchedulerHooks.onScheduler(plain));
    }

    @Test
    public void aFailingOrEmptyInitIsAnError() {
        try {
            SchedulerHooks.initScheduler(() -> {
                throw new java.io.IOException("no threads");
            });
            fail();
        } catch (RuntimeException e) {
            // The cause check confirms that the original IOException is kept inside the wrapping
            // exception.
            assertTrue(e.getCause() instanceof java.io.IOException);
        }
        // This handler turns any supplier's result into null, which initScheduler must reject with
        // a NullPointerException.
        SchedulerHooks.initSchedulerHandler = c -> null;
        try {
            SchedulerHooks.initScheduler(() -> plain);
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
