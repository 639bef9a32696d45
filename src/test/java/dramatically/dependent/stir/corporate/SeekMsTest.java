package dramatically.dependent.stir.corporate;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import highly.AppConfig;

import java.util.concurrent.TimeUnit;

import last.ConflictPolicy;
import last.NetworkCondition;
import last.PeriodicRequest;
import last.WorkConstraints;
import last.WorkScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/** The background job the application schedules every 15 minutes: when it runs, the session takes the kept token. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SeekMsTest {

    @Test
    public void scheduledRefreshTakesKeptToken() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        WorkManager.initialize(context, new Configuration.Builder().setExecutor(Runnable::run).build());
        AppConfig.getInstance().init(context);
        AppConfig.getInstance().putString("token", "kept");
        AppConfig.getInstance().token = "";

        // as MainApplication.initScheduler does
        PeriodicRequest request = new PeriodicRequest.Builder(SeekMs.class, 15 * 60 * 1000, TimeUnit.MILLISECONDS)
                .setConstraints(new WorkConstraints.Builder().setRequiredNetwork(NetworkCondition.CONNECTED).build())
                .addTag("refresh")
                .build();
        WorkScheduler.getInstance(context).enqueueUniquePeriodic("refresh", ConflictPolicy.REPLACE, request);

        ((WorkManagerImpl) WorkManager.getInstance(context)).startWork(request.request.getStringId());
        long end = System.currentTimeMillis() + 5000;
        while (!"kept".equals(AppConfig.getInstance().token) && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("kept", AppConfig.getInstance().token);
        while (System.currentTimeMillis() < end
                && WorkManager.getInstance(context).getWorkInfoById(request.request.getId()).get().getState() != WorkInfo.State.ENQUEUED) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(context).getWorkInfoById(request.request.getId()).get().getState());
    }
}
