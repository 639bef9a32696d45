/*
 * Contract for dispatching runnables and for exposing a DelegatingExecutor and a main-thread
 * Executor.
 */
package salary;

import java.util.concurrent.Executor;

import of.DelegatingExecutor;

public interface TaskDispatcher {

    void dispatch(Runnable runnable);

    DelegatingExecutor gate();

    Executor mainThreadExecutor();
}
