/*
 * Holds process-wide replaceable functions in volatile static fields and offers static entry
 * points that pass schedulers, scheduled runnables, newly assembled sources, source-subscriber
 * pairs and errors through them. The on* entry points read their field once into a local and
 * return the input unchanged when it is null; otherwise they apply it through apply or applyPair,
 * which rethrow any throwable via per.Errors.propagate. The init*Scheduler methods differ: the
 * mapper receives the Callable itself, and with no mapper the Callable is invoked. Either way a
 * null result is rejected. onError normalizes the error, offers it to errorHandler, and otherwise
 * prints it and passes it to the current thread's uncaught-exception handler.
 */
package attract;

import fund.BiMapper;
import fund.Mapper;

import java.util.concurrent.Callable;

import per.OverflowException;
import per.UndeliveredErrorException;

import strategy.EventObserver;
import strategy.EventSource;
import strategy.Scheduler;
import strategy.ValueObserver;
import strategy.ValueSource;

/**
 * Global hooks applied to sources, subscribers, schedulers, scheduled tasks and errors.
 */
public final class Hooks {

    /**
     * These fields are read again on each call, and being volatile, a value set on one thread is
     * seen by later calls on any thread; null means no hook.
     */
    public static volatile Mapper<? super Scheduler, ? extends Scheduler> schedulerMapper;
    public static volatile Mapper<? super Scheduler, ? extends Scheduler> otherSchedulerMapper;
    public static volatile Mapper<? super Callable<Scheduler>, ? extends Scheduler> ioMapper;
    public static volatile Mapper<? super Callable<Scheduler>, ? extends Scheduler> singleMapper;
    public static volatile Mapper<? super Runnable, ? extends Runnable> runnableMapper;
    /**
     * Thread.getUncaughtExceptionHandler falls back to the thread's group when no handler was set
     * on the thread.
     */
    public static void uncaught(Throwable e) {
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, e);
    }
    public static volatile Mapper<? super Callable<Scheduler>, ? extends Scheduler> newThreadMapper;
    public static Scheduler initNewThreadScheduler(Callable<Scheduler> callable) {
        preparation.Checks.requireNonNull(callable, "Scheduler Callable can't be null");
        // The field is copied to a local once so a concurrent reset to null between the check and
        // the call cannot cause a NullPointerException.
        Mapper<? super Callable<Scheduler>, ? extends Scheduler> f = newThreadMapper;
        if (f == null) {
            return callRequireNonNull(callable);
        }
        // The mapper gets the Callable itself, not a created Scheduler, so it decides whether the
        // default is ever built.
        return applyRequireNonNull(f, callable);
    }
    public static Scheduler callRequireNonNull(Callable<Scheduler> callable) {
        try {
            // Any throwable from call, including a failed null-result check, goes through
            // per.Errors.propagate.
            return preparation.Checks.requireNonNull(callable.call(), "Scheduler Callable result can't be null");
        } catch (Throwable ex) {
            throw per.Errors.propagate(ex);
        }
    }
    public static Scheduler initSingleScheduler(Callable<Scheduler> callable) {
        preparation.Checks.requireNonNull(callable, "Scheduler Callable can't be null");
        Mapper<? super Callable<Scheduler>, ? extends Scheduler> f = singleMapper;
        if (f == null) {
            return callRequireNonNull(callable);
        }
        return applyRequireNonNull(f, callable);
    }
    /**
     * Unlike the plain on* hooks, a mapper that returns null here fails with the scheduler null
     * message.
     */
    public static Scheduler applyRequireNonNull(Mapper<? super Callable<Scheduler>, ? extends Scheduler> f, Callable<Scheduler> callable) {
        Scheduler r = apply(f, callable);

        return preparation.Checks.requireNonNull(r, "Scheduler Callable result can't be null");
    }
    /**
     * Any throwable from the mapper, checked or not, is rethrown through per.Errors.propagate, so
     * callers declare no checked exceptions.
     */
    public static <T, R> R apply(Mapper<T, R> f, T t) {
        try {
            return f.apply(t);
        } catch (Throwable ex) {
            throw per.Errors.propagate(ex);
        }
    }
    public static volatile BiMapper<? super EventSource, ? super EventObserver, ? extends EventObserver> eventSourceBinder;

    /**
     * Same wrapping as apply, for the two-argument functions used by the subscribe hooks.
     */
    public static <T, U, R> R applyPair(BiMapper<T, U, R> c, T t, U u) {
        try {
            return c.apply(t, u);
        } catch (Throwable ex) {
            throw per.Errors.propagate(ex);
        }
    }

    public static volatile Mapper<? super EventSource, ? extends EventSource> eventSourceMapper;
    public static volatile BiMapper<? super strategy.FlowSource, ? super racial.FlowSubscriber, ? extends racial.FlowSubscriber> flowSourceBinder;
    /**
     * No null check on the mapper's result here, unlike the init methods.
     */
    public static Scheduler onScheduler(Scheduler instance) {
        Mapper<? super Scheduler, ? extends Scheduler> f = schedulerMapper;
        if (f == null) {
            return instance;
        }
        return apply(f, instance);
    }
    public static Scheduler onOtherScheduler(Scheduler instance) {
        Mapper<? super Scheduler, ? extends Scheduler> f = otherSchedulerMapper;
        if (f == null) {
            return instance;
        }
        return apply(f, instance);
    }
    public static volatile Mapper<? super strategy.FlowSource, ? extends strategy.FlowSource> flowSourceMapper;
    public static Scheduler initIoScheduler(Callable<Scheduler> callable) {
        preparation.Checks.requireNonNull(callable, "Scheduler Callable can't be null");
        Mapper<? super Callable<Scheduler>, ? extends Scheduler> f = ioMapper;
        if (f == null) {
            return callRequireNonNull(callable);
        }
        return applyRequireNonNull(f, callable);
    }
    /**
     * Wraps each runnable before it is scheduled; only the runnable passed in is required to be
     * non-null.
     */
    public static Runnable onSchedule(Runnable run) {
        preparation.Checks.requireNonNull(run, "run is null");
        Mapper<? super Runnable, ? extends Runnable> f = runnableMapper;
        if (f == null) {
            return run;
        }
        return apply(f, run);
    }
    /**
     * Assembly hooks see each newly created source and may return a replacement; with no mapper
     * the source passes through unchanged.
     */
    public static <T> strategy.FlowSource<T> onFlowAssembly(strategy.FlowSource<T> source) {
        Mapper<? super strategy.FlowSource, ? extends strategy.FlowSource> f = flowSourceMapper;
        if (f != null) {
            return apply(f, source);
        }
        return source;
    }

    public static <T> EventSource<T> onEventAssembly(EventSource<T> instance) {
        Mapper<? super EventSource, ? extends EventSource> f = eventSourceMapper;
        if (f == null) {
            return instance;
        }
        return apply(f, instance);
    }
    /**
     * The binder sees both the source and the subscriber and returns the subscriber that will
     * actually receive events.
     */
    public static <T> racial.FlowSubscriber<? super T> onFlowSubscribe(strategy.FlowSource<T> source,
                                                                                              racial.FlowSubscriber<? super T> observer) {
        BiMapper<? super strategy.FlowSource, ? super racial.FlowSubscriber, ? extends racial.FlowSubscriber> f = flowSourceBinder;
        if (f != null) {
            return applyPair(f, source, observer);
        }
        return observer;
    }
    public static <T> EventObserver<? super T> onEventSubscribe(EventSource<T> source,
                                                                                              EventObserver<? super T> observer) {
        BiMapper<? super EventSource, ? super EventObserver, ? extends EventObserver> f = eventSourceBinder;
        if (f != null) {
            return applyPair(f, source, observer);
        }
        return observer;
    }

    /**
     * Whether the error is of a type that is passed on as it is instead of being wrapped.
     */
    public static boolean isBug(Throwable e) {
        // instanceof also matches subclasses, so e.g. NumberFormatException counts here while an
        // IOException does not and gets wrapped.
        if (e instanceof per.UnhandledErrorException) {
            return true;
        } else if (e instanceof OverflowException) {
            return true;
        } else if (e instanceof IllegalStateException) {
            return true;
        } else if (e instanceof NullPointerException) {
            return true;
        } else if (e instanceof IllegalArgumentException) {
            return true;
        } else return e instanceof per.MultipleErrorsException;
    }
    public static volatile Mapper<? super Callable<Scheduler>, ? extends Scheduler> computationMapper;
    /**
     * Receives each error given to onError after normalization; while it is null, errors go
     * straight to printing and the uncaught handler.
     */
    public static volatile fund.Sink<? super Throwable> errorHandler;
    public static volatile BiMapper<? super ValueSource, ? super ValueObserver, ? extends ValueObserver> valueSourceBinder;
    public static Scheduler initComputationScheduler(Callable<Scheduler> callable) {
        preparation.Checks.requireNonNull(callable, "Scheduler Callable can't be null");
        Mapper<? super Callable<Scheduler>, ? extends Scheduler> f = computationMapper;
        if (f == null) {
            return callRequireNonNull(callable);
        }
        return applyRequireNonNull(f, callable);
    }
    public static <T> ValueObserver<? super T> onValueSubscribe(ValueSource<T> source,
                                                                                              ValueObserver<? super T> observer) {
        BiMapper<? super ValueSource, ? super ValueObserver, ? extends ValueObserver> f = valueSourceBinder;
        if (f != null) {
            return applyPair(f, source, observer);
        }
        return observer;
    }
    public static volatile Mapper<? super ValueSource, ? extends ValueSource> valueSourceMapper;
    public static <T> ValueSource<T> onValueAssembly(ValueSource<T> source) {
        Mapper<? super ValueSource, ? extends ValueSource> f = valueSourceMapper;
        if (f != null) {
            return apply(f, source);
        }
        return source;
    }

    public static void onError(Throwable e) {
        fund.Sink<? super Throwable> f = errorHandler;
        // A null error is replaced with a NullPointerException carrying this message, so the
        // handler never receives null.
        if (e == null) {
            e = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        } else {
            // Example: a plain RuntimeException reaches the handler wrapped in
            // UndeliveredErrorException, while an IllegalStateException arrives unwrapped.
            if (!isBug(e)) {
                e = new UndeliveredErrorException(e);
            }
        }
        if (f != null) {
            try {
                f.accept(e);
                return;
            } catch (Throwable ex) {
                ex.printStackTrace();
                uncaught(ex);
            }
        }
        // Reached with no handler or after a failing handler: prints the trace, then hands the
        // error to the current thread's uncaught handler.
        e.printStackTrace();
        uncaught(e);
    }

}
