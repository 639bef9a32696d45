package read;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The executors AppExecutors starts with: disk work on a small pool, main-thread work through a Handler. */
public class DefaultExecutorHub extends ExecutorHub {
    public final ExecutorService diskIO = Executors.newFixedThreadPool(2);
    public volatile Handler mainHandler;

    @Override
    public boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    @Override
    public void diskIO(Runnable runnable) {
        diskIO.execute(runnable);
    }

    @Override
    public void mainThread(Runnable runnable) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(runnable);
    }
}
