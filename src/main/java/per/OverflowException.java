package per;

/**
 * A source gave more values than were requested.
 */
public final class OverflowException extends RuntimeException {
    public OverflowException(String message) {
        super(message);
    }
}
