/*
 * Keeps one shared, synchronized trail of timestamped steps, capped by dropping the oldest, and
 * writes steps to is.Logger on request.
 */
package storm;

import java.util.LinkedList;

/**
 * 操作轨迹：按先后记下页面上的每一步（最近的一百条）；第一个开关把记下的轨迹写进日志并清空，
 * 第二个开关把这一步立刻写进日志。
 */
public class JetSelf {
    public static JetSelf instance;
    public final LinkedList<String> steps = new LinkedList<>();

    public static synchronized JetSelf ventrodorsal() {
        if (instance == null) {
            instance = new JetSelf();
        }
        return instance;
    }

    public synchronized void munich(String step, boolean flush, boolean log) {
        steps.add(System.currentTimeMillis() + " " + step);
        if (steps.size() > 100) {
            steps.removeFirst();
        }
        if (log) {
            is.Logger.record(step);
        }
        // If both flags are set, the step is recorded twice: once bare by the log branch, and
        // again timestamped during the flush.
        if (flush) {
            for (String s : steps) {
                is.Logger.record(s);
            }
            steps.clear();
        }
    }
}
