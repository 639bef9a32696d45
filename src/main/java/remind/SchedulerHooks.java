/*
 * Static hook points that let a registered Mapper wrap or replace schedulers. initScheduler builds
 * a scheduler from a Callable, either by calling it directly or by handing the Callable to
 * initSchedulerHandler. onScheduler passes an existing scheduler through schedulerHandler when one
 * is set. A null input or a null result throws NullPointerException, and any Throwable from a
 * handler or a callable is passed to Errors.propagate, whose result is thrown.
 */
package remind;

import fund.Mapper;

import java.util.concurrent.Callable;

import per.Errors;

import strategy.TaskScheduler;

public final class SchedulerHooks {
    /**
     * The fields are volatile so a handler set on one thread is seen by others; null means no
     * change.
     */
    public static volatile Mapper<TaskScheduler, TaskScheduler> schedulerHandler;
    public static volatile Mapper<Callable<TaskScheduler>, TaskScheduler> initSchedulerHandler;


    /**
     * The handler receives the Callable itself, not its result, so the handler decides whether and
     * when to call it.
     */
    public static TaskScheduler applyRequireNonNull(Mapper<Callable<TaskScheduler>, TaskScheduler> function, Callable<TaskScheduler> callable) {
        TaskScheduler r = apply(function, callable);
        if (r == null) {
            throw new NullPointerException(newly.StringDecoder.decode("",
                    ""));
        }
        return r;
    }

    public static TaskScheduler initScheduler(Callable<TaskScheduler> callable) {
        if (callable == null) {
            throw new NullPointerException(newly.StringDecoder.decode("",
                    ""));
        }
        // The field is read once into a local so a concurrent reset cannot change the handler
        // between the null check and the call.
        Mapper<Callable<TaskScheduler>, TaskScheduler> handler = SchedulerHooks.initSchedulerHandler;
        return handler == null ? callRequireNonNull(callable) : applyRequireNonNull(handler, callable);
    }

    public static TaskScheduler callRequireNonNull(Callable<TaskScheduler> callable) {
        // The NullPointerException for a null result is thrown inside the try, so it too passes
        // through Errors.propagate.
        try {
            TaskScheduler result = callable.call();
            if (result == null) {
                throw new NullPointerException(newly.StringDecoder.decode("",
                        ""));
            }
            return result;
        } catch (Throwable ex) {
            throw Errors.propagate(ex);
        }
    }


    public static TaskScheduler onScheduler(TaskScheduler scheduler) {
        if (scheduler == null) {
            throw new NullPointerException(newly.StringDecoder.decode("",
                    ""));
        }
        Mapper<TaskScheduler, TaskScheduler> handler = SchedulerHooks.schedulerHandler;
        // With no handler registered, the given scheduler is returned unchanged.
        return handler == null ? scheduler : apply(handler, scheduler);
    }

    public static <T, R> R apply(Mapper<T, R> function, T input) {
        try {
            return function.apply(input);
        } catch (Throwable ex) {
            throw Errors.propagate(ex);
        }
    }
}
