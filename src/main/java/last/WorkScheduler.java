package last;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.WorkManager;

/**
 * Schedules the app's background jobs; hands on to WorkManager, which keeps them across restarts
 * and runs them when their constraints hold.
 */
public final class WorkScheduler {

    public final WorkManager workManager;

    public WorkScheduler(WorkManager workManager) {
        this.workManager = workManager;
    }

    public static WorkScheduler getInstance(Context context) {
        return new WorkScheduler(WorkManager.getInstance(context));
    }

    /**
     * Enqueues a periodic job under a unique name; the policy says what happens to one already there.
     */
    public void enqueueUniquePeriodic(String uniqueName, ConflictPolicy policy, PeriodicRequest request) {
        workManager.enqueueUniquePeriodicWork(uniqueName, ExistingPeriodicWorkPolicy.valueOf(policy.name()), request.request);
    }

    public void cancelAll() {
        workManager.cancelAllWork();
    }
}
