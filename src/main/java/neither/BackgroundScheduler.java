package neither;

/**
 * The background scheduler ({@link JetSelf#hula()}) under the name the cache gives it.
 */
public final class BackgroundScheduler {
    public static strategy.TaskScheduler get() {
        return JetSelf.hula();
    }
}
