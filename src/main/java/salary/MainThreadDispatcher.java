/*
 * Routes work two ways. dispatch hands runnables to a DelegatingExecutor that wraps the executor
 * given at construction. postToMain and mainThreadExecutor queue runnables on a Handler bound to
 * the main looper.
 */
package salary;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import of.DelegatingExecutor;

/**
 * 后台任务交给传入的执行器，主线程任务通过 Handler 投递。
 */
public class MainThreadDispatcher implements TaskDispatcher {

    /**
     * Bound to the main looper when created, so posted runnables run on the main thread whichever
     * thread built this dispatcher.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final DelegatingExecutor gate;
    public final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            postToMain(command);
        }
    };

    public MainThreadDispatcher(Executor backgroundExecutor) {
        this.gate = new DelegatingExecutor(backgroundExecutor);
    }

    @Override
    public void dispatch(Runnable runnable) {
        gate.execute(runnable);
    }

    public void postToMain(Runnable runnable) {
        mainHandler.post(runnable);
    }

    @Override
    public DelegatingExecutor gate() {
        return gate;
    }

    @Override
    public Executor mainThreadExecutor() {
        return mainExecutor;
    }
}
