package per;

/**
 * An error that no observer could take any more (it had already ended); the cause is that error.
 */
public final class UndeliveredErrorException extends IllegalStateException {
    public UndeliveredErrorException(Throwable cause) {
        super("The error could not be delivered to an observer", cause);
    }
}
