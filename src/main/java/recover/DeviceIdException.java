package recover;

/** Raised when no device identifier could be read. */
public class DeviceIdException extends Exception {
    public DeviceIdException(String message) {
        super(message);
    }
}
