package per;

/**
 * An error that reached an observer that has no error handler; the cause is that error.
 */
public final class UnhandledErrorException extends RuntimeException {
    public UnhandledErrorException(Throwable cause) {
        super(cause != null ? cause.getMessage() : null, cause);
    }
}
