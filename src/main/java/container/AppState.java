/*
 * Holds one shared record of the app's background and foreground moves. Callers stamp the times
 * with onBackground and onForeground, set the flags directly, and ask whether trade sign-in is
 * pending.
 */
package container;

/**
 * 应用前后台状态：进入后台、回到前台的时刻，以及回到前台时是否需要解锁。
 */
public class AppState {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    public static AppState instance;
    public boolean inBackground = false;
    public boolean unlockRequested = false;
    public long backgroundAt = 0;
    public long foregroundAt = 0;

    public static AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    public void onForeground() {
        foregroundAt = System.currentTimeMillis();
    }

    public void onBackground() {
        backgroundAt = System.currentTimeMillis();
    }

    public void requestUnlock() {
        unlockRequested = true;
    }

    /** Whether the trade connection's sign-in waits for its answer (requests wait meanwhile). */
    public boolean isSuspended() {
        // True while container.JetSelf has started a sign-in that the server has not yet accepted.
        return JetSelf.shammy().imprudent();
    }
}
