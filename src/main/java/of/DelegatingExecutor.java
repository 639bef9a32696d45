package of;

import java.util.concurrent.Executor;

/** Hands each task on to the executor it wraps (salary.MainThreadDispatcher's background gate). */
public class DelegatingExecutor implements Executor {
    public final Executor delegate;

    public DelegatingExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }
}
