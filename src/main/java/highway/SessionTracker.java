/*
 * Holds one login start time in epoch milliseconds, shared through the static instance. reset()
 * overwrites it with the current clock.
 */
package highway;

/**
 * 登录会话的计时：每次登录前重置开始时间。
 */
public class SessionTracker {
    public static final SessionTracker instance = new SessionTracker();
    /**
     * Stays 0 until reset() first runs.
     */
    public long startTime = 0;

    public static SessionTracker getInstance() {
        return instance;
    }

    public void reset() {
        startTime = System.currentTimeMillis();
    }
}
