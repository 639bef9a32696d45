package strategy;

/**
 * The scheduler as {@link attract.Hooks} hands it through its mappers: a {@link TaskScheduler}.
 */
public interface Scheduler extends TaskScheduler {
}
