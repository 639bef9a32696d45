/*
 * Checks the reminder timer from a fresh start. Its state check locks the reminder, sets the lock
 * controller's lock code and holds a report task. While locked, scheduling a prompt creates no
 * prompt task. Running the report task unlocks the timer, drops the task and sets the timeout
 * code.
 */
package container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReminderTimerTest {

    /** With neither task done the reminder locks (no prompts) until the lock's report timer runs out. */
    @Test
    public void undoneTasksLockTheReminderUntilTheReportTimerRunsOut() {
        // The three singletons are cleared so getInstance builds new ones over empty settings. In
        // that state neither task counts as done.
        ReminderTimer.instance = null;
        sustain.LockController.instance = null;
        defendant.SpUtils.instance = null;
        ReminderTimer timer = ReminderTimer.getInstance();

        assertTrue(timer.checkState());
        assertEquals(2, sustain.LockController.getInstance().lockCode);
        assertTrue(timer.lockState);
        assertNotNull(timer.reportTask);
        // Called while the lock is on, so it must leave promptTask null.
        timer.schedulePrompt();
        assertNull(timer.promptTask);

        // Running the task directly stands in for its timer running out, with no waiting.
        timer.reportTask.run();
        assertFalse(timer.lockState);
        assertNull(timer.reportTask);
        assertEquals(2, sustain.LockController.getInstance().timeoutCode);
    }
}
