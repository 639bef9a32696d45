package strategy;

/**
 * A scheduler as {@link neither.Providers} keeps them (main, auxiliary, worker, default, dedicated): a {@link TaskScheduler}.
 */
public interface Dispatcher extends TaskScheduler {
}
