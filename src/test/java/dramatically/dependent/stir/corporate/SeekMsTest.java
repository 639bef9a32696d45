/*
 * Runs the SeekMs worker once, built by hand with WorkerParameters on a single-thread executor,
 * and checks that it reports success and copies the token kept in AppConfig's store into
 * AppConfig's in-memory token field. The store is written first and the field cleared afterwards,
 * so the last assertion can pass only if the run itself read the stored value back.
 */
package dramatically.dependent.stir.corporate;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import highly.AppConfig;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The background job the application schedules every 15 minutes: a run succeeds and the session takes the kept token. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SeekMsTest {

    @Test
    public void runTakesKeptTokenIntoSession() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppConfig.getInstance().init(context);
        AppConfig.getInstance().putString("token", "kept");
        // Clearing the field after storing means a "kept" token at the end can only come from the
        // worker's run.
        AppConfig.getInstance().token = "";

        Executor background = Executors.newSingleThreadExecutor();
        // The same single-thread executor is the background executor and also backs the task
        // executor, so the worker runs off the test thread; the last two arguments are null.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.<String>emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, background, new WorkManagerTaskExecutor(background),
                WorkerFactory.getDefaultWorkerFactory(), null, null);
        // startWork returns a future, and get waits at most 5 seconds, then throws
        // TimeoutException and fails the test if the run has not finished.
        ListenableWorker.Result result = new SeekMs(context, params).startWork().get(5, TimeUnit.SECONDS);

        assertEquals(ListenableWorker.Result.success(), result);
        assertEquals("kept", AppConfig.getInstance().token);
    }
}
