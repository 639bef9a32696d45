package sustain;

/**
 * The reminder's lock (container.ReminderTimer): showLock(code) locks the reminder while its tasks are not done
 * (code 0: the second is left, 1: the first, 2: both): no prompts meanwhile, and the lock's report timer runs;
 * handleTimeout(code) ends the lock when that timer ran out (1: the monitor window was showing, 2: it was not).
 */
public class LockController {
    public static LockController instance;

    /** What the lock waits for (-1: not locked). */
    public int lockCode = -1;
    /** How the last lock ended (-1: none ended yet). */
    public int timeoutCode = -1;

    public static LockController getInstance() {
        if (instance == null) {
            instance = new LockController();
        }
        return instance;
    }

    public void showLock(int code) {
        container.ReminderTimer timer = container.ReminderTimer.getInstance();
        lockCode = code;
        if (timer.lockState) {
            return;
        }
        timer.lockState = true;
        timer.scheduleReport();
    }

    public void handleTimeout(int code) {
        container.ReminderTimer timer = container.ReminderTimer.getInstance();
        timeoutCode = code;
        lockCode = -1;
        timer.cancelReport();
        timer.lockState = false;
    }
}
