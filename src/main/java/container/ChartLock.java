package container;

/** Whether the chart's period tabs are locked against switching ({@code locked}, set by whoever holds the chart). */
public class ChartLock {
    public static final ChartLock instance = new ChartLock();

    public boolean locked = false;

    public static ChartLock getInstance() {
        return instance;
    }

    public boolean isLocked() {
        return locked;
    }
}
