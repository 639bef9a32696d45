/*
 * Collects disposables through add and, on clear, disposes each one not yet disposed and empties
 * the list; both methods lock the instance.
 */
package goal;

import java.util.ArrayList;
import java.util.List;

import disposal.Disposable;

/**
 * 页面持有的订阅：clear 时全部取消。
 */
public class TaskQueue {
    public final List<Disposable> tasks = new ArrayList<>();

    public synchronized void add(Disposable task) {
        // Null tasks are dropped, so clear never meets a null.
        if (task != null) {
            tasks.add(task);
        }
    }

    public synchronized void clear() {
        for (Disposable task : tasks) {
            if (!task.isDisposed()) {
                task.dispose();
            }
        }
        tasks.clear();
    }
}
