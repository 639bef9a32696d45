/*
 * Static hook points that can swap in another dispatcher when one is built or handed out. Every
 * init method goes through the shared init, which checks the task and its result for null and
 * rethrows any failure through per.Errors.propagate. The apply methods read their mapper once and
 * pass the dispatcher through unchanged when no mapper is set. The fields are volatile, so a
 * mapper set on one thread is seen by the others without locking.
 */
package attract;

import fund.Mapper;

import java.util.concurrent.Callable;

import strategy.Dispatcher;

/**
 * Hooks applied to the dispatchers of {@link neither.Providers}: the init mappers take the task that builds a
 * dispatcher, the apply mappers the dispatcher that is about to be handed out. Without a mapper the task's
 * dispatcher, or the dispatcher itself, is used.
 */
public final class DispatcherHooks {

    /**
     * Null means no hook. Any thread may assign it at any time.
     */
    public static volatile Mapper<? super Callable<Dispatcher>, ? extends Dispatcher> mainInitMapper;
    public static volatile Mapper<? super Callable<Dispatcher>, ? extends Dispatcher> auxiliaryInitMapper;
    public static volatile Mapper<? super Callable<Dispatcher>, ? extends Dispatcher> workerInitMapper;
    public static volatile Mapper<? super Callable<Dispatcher>, ? extends Dispatcher> dedicatedInitMapper;
    public static volatile Mapper<? super Dispatcher, ? extends Dispatcher> mainMapper;
    public static volatile Mapper<? super Dispatcher, ? extends Dispatcher> workerMapper;

    public static Dispatcher initMain(Callable<Dispatcher> task) {
        return init(mainInitMapper, task);
    }

    public static Dispatcher initAuxiliary(Callable<Dispatcher> task) {
        return init(auxiliaryInitMapper, task);
    }

    public static Dispatcher initWorker(Callable<Dispatcher> task) {
        return init(workerInitMapper, task);
    }

    public static Dispatcher initDedicated(Callable<Dispatcher> task) {
        return init(dedicatedInitMapper, task);
    }

    public static Dispatcher applyMain(Dispatcher dispatcher) {
        // Read once into a local, so a concurrent reset to null between the check and the call
        // cannot cause a null mapper to be applied.
        Mapper<? super Dispatcher, ? extends Dispatcher> f = mainMapper;
        return f == null ? dispatcher : Hooks.apply(f, dispatcher);
    }

    public static Dispatcher applyWorker(Dispatcher dispatcher) {
        Mapper<? super Dispatcher, ? extends Dispatcher> f = workerMapper;
        return f == null ? dispatcher : Hooks.apply(f, dispatcher);
    }

    public static Dispatcher init(Mapper<? super Callable<Dispatcher>, ? extends Dispatcher> f, Callable<Dispatcher> task) {
        // Checked even when a mapper is set, so a null task fails before any mapper sees it.
        preparation.Checks.requireNonNull(task, "Dispatcher Callable can't be null");
        try {
            // With no mapper the task runs directly. With a mapper, the mapper receives the task
            // itself rather than its result and decides whether to call it.
            Dispatcher d = f == null ? task.call() : Hooks.apply(f, task);
            return preparation.Checks.requireNonNull(d, "Dispatcher Callable result can't be null");
        } catch (Throwable ex) {
            // Any Throwable from the task, from the mapper or from the null-result check above
            // ends up here.
            throw per.Errors.propagate(ex);
        }
    }
}
