/*
 * Builds five shared Dispatcher fields while the class initializes. Four come from
 * attract.DispatcherHooks init methods, each given a Callable, and the default one comes straight
 * from DefaultDispatcher.instance(). Each Callable returns the instance held by a matching holder
 * class, so a concrete soft dispatcher is created only if a hook invokes call(). The two accessor
 * methods pass the stored worker or main provider through the matching DispatcherHooks apply
 * method on every call. fromExecutor wraps a caller's executor in a new dispatcher instead.
 */
package neither;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import soft.DefaultDispatcher;
import soft.MainDispatcher;

import strategy.Dispatcher;

public final class Providers {
    /**
     * Each field is set once in the static block below, in the order main, auxiliary, worker,
     * default, dedicated. An exception thrown by any init hook there makes the whole class fail to
     * initialize.
     */
    public static final Dispatcher mainProvider;
    public static final Dispatcher auxiliaryProvider;
    public static final Dispatcher workerProvider;
    public static final Dispatcher defaultProvider;
    public static final Dispatcher dedicatedProvider;

    static {
        // Passing a task instead of a ready dispatcher means MainHolder, and with it
        // MainDispatcher, is initialized only if initMain invokes call().
        mainProvider = attract.DispatcherHooks.initMain(new MainTask());
        auxiliaryProvider = attract.DispatcherHooks.initAuxiliary(new AuxiliaryTask());
        workerProvider = attract.DispatcherHooks.initWorker(new WorkerTask());
        // The default provider skips the hooks entirely and has no holder or task.
        defaultProvider = DefaultDispatcher.instance();
        dedicatedProvider = attract.DispatcherHooks.initDedicated(new DedicatedTask());
    }

    // Each holder creates its instance only when first accessed.
    public static final class MainHolder {
        public static final Dispatcher instance;

        static {
            instance = new MainDispatcher();
        }
    }

    public static final class WorkerHolder {
        public static final Dispatcher instance;

        static {
            instance = new soft.WorkerDispatcher();
        }
    }

    public static final class DedicatedHolder {
        public static final Dispatcher instance;

        static {
            instance = new soft.DedicatedDispatcher();
        }
    }

    public static final class AuxiliaryHolder {
        public static final Dispatcher instance;

        static {
            instance = new soft.AuxiliaryDispatcher();
        }
    }

    /**
     * Each task only reads its holder's field, so repeated calls return the same instance and the
     * holder's static block runs at most once.
     */
    public static final class WorkerTask implements Callable<Dispatcher> {

        @Override
        public Dispatcher call() throws Exception {
            return WorkerHolder.instance;
        }
    }

    public static final class DedicatedTask implements Callable<Dispatcher> {

        @Override
        public Dispatcher call() throws Exception {
            return DedicatedHolder.instance;
        }
    }

    public static final class MainTask implements Callable<Dispatcher> {

        @Override
        public Dispatcher call() throws Exception {
            return MainHolder.instance;
        }
    }

    public static final class AuxiliaryTask implements Callable<Dispatcher> {

        @Override
        public Dispatcher call() throws Exception {
            return AuxiliaryHolder.instance;
        }
    }

    public static Dispatcher fromExecutor(Executor executor) {
        // Builds a new dispatcher on each call, apart from the shared fields above, so two calls
        // with the same executor give two different objects.
        return new soft.ExecutorDispatcher(executor, false);
    }

    public static Dispatcher workerDispatcher() {
        // The hook runs on every call and the result is not cached, so the caller gets whatever
        // applyWorker returns for workerProvider at that moment.
        return attract.DispatcherHooks.applyWorker(workerProvider);
    }

    public static Dispatcher mainDispatcher() {
        // Works like workerDispatcher, using mainProvider and applyMain. The auxiliary, default
        // and dedicated providers have no such accessor and are read from their public fields.
        return attract.DispatcherHooks.applyMain(mainProvider);
    }
}
