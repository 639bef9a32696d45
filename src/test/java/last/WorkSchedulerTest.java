/*
 * Checks WorkScheduler's unique periodic scheduling against a WorkManager that the test
 * initializes itself. Three enqueues under one name are made: two with REPLACE, then one with
 * KEEP. They must leave exactly one enqueued request, the second, backed by one pending system job
 * that needs any network. The test then starts that work as the job service would. It waits until
 * the worker has run and the work is ENQUEUED again, and finally cancels everything.
 */
package last;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WorkSchedulerTest {

    public static class SyncWorker extends Worker {
        /**
         * This counter is static because WorkManager creates a new worker instance for each run.
         * It is never reset, so it counts every run in this JVM.
         */
        static int runs;

        /**
         * WorkManager's default worker factory builds workers through this public (Context,
         * WorkerParameters) constructor.
         */
        public SyncWorker(@NonNull Context context, @NonNull WorkerParameters params) {
            super(context, params);
        }

        @NonNull
        @Override
        public Result doWork() {
            runs++;
            return Result.success();
        }
    }

    Context context;

    @Before
    public void initWorkManager() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // a test run before this one may have started the app's WorkManager: this test sets up its own
        java.lang.reflect.Field started = WorkManagerImpl.class.getDeclaredField("sDefaultInstance");
        started.setAccessible(true);
        started.set(null, null);
        WorkManagerImpl.setDelegate(null);
        // Runnable::run makes each Worker's doWork execute on the thread that hands it over, not
        // on a background pool.
        WorkManager.initialize(context, new Configuration.Builder().setExecutor(Runnable::run).build());
    }

    PeriodicRequest request() {
        // 15 minutes is WorkManager's minimum periodic interval. The request needs a connected
        // network and carries the "sync" tag.
        return new PeriodicRequest.Builder(SyncWorker.class, 15 * 60 * 1000, TimeUnit.MILLISECONDS)
                .setConstraints(new WorkConstraints.Builder().setRequiredNetwork(NetworkCondition.CONNECTED).build())
                .addTag("sync")
                .build();
    }

    List<WorkInfo> unique() throws Exception {
        return WorkManager.getInstance(context).getWorkInfosForUniqueWork("sync").get();
    }

    @Test
    public void aUniquePeriodicJobIsScheduledOnceAndReplacedOrKeptByPolicy() throws Exception {
        WorkScheduler scheduler = WorkScheduler.getInstance(context);
        PeriodicRequest first = request();
        scheduler.enqueueUniquePeriodic("sync", ConflictPolicy.REPLACE, first);
        PeriodicRequest second = request();
        // REPLACE puts the second request in place of the first under the name "sync", as the id
        // check below confirms.
        scheduler.enqueueUniquePeriodic("sync", ConflictPolicy.REPLACE, second);
        // KEEP leaves the enqueued second request in place, so this third request never appears in
        // the results.
        scheduler.enqueueUniquePeriodic("sync", ConflictPolicy.KEEP, request());

        List<WorkInfo> infos = unique();
        assertEquals(1, infos.size());
        assertEquals(second.request.getId(), infos.get(0).getId());
        assertEquals(WorkInfo.State.ENQUEUED, infos.get(0).getState());
        assertTrue(infos.get(0).getTags().contains("sync"));

        List<JobInfo> jobs = ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs();
        assertEquals(1, jobs.size());
        // CONNECTED reaches the system job as NETWORK_TYPE_ANY.
        assertEquals(JobInfo.NETWORK_TYPE_ANY, jobs.get(0).getNetworkType());

        // what the system job service does when the job is due: the worker runs, the job waits for its next period
        ((WorkManagerImpl) WorkManager.getInstance(context)).startWork(second.request.getStringId());
        long end = System.currentTimeMillis() + 5000;
        // Polls every 10 ms for at most 5 seconds, idling the main looper each time. Checking the
        // state as well as the run count waits for the work to come back to ENQUEUED after it has
        // run.
        while ((SyncWorker.runs == 0 || unique().get(0).getState() != WorkInfo.State.ENQUEUED) && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(1, SyncWorker.runs);
        assertEquals(WorkInfo.State.ENQUEUED, unique().get(0).getState());

        scheduler.cancelAll();
        // Cancelling keeps the WorkInfo record for the unique name but marks it CANCELLED.
        assertEquals(WorkInfo.State.CANCELLED, unique().get(0).getState());
    }
}
