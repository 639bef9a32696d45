package onto;

public final class SubscriptionHelper {

    /**
     * Checks a request amount; a non-positive one is reported to the thread's uncaught handler.
     */
    public static boolean validate(long n) {
        if (n <= 0) {
            Thread thread = Thread.currentThread();
            thread.getUncaughtExceptionHandler().uncaughtException(thread,
                    new IllegalArgumentException("n > 0 required but it was " + n));
            return false;
        }
        return true;
    }
}
