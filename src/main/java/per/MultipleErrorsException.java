package per;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Several errors that happened together; each is kept, the first is the cause.
 */
public final class MultipleErrorsException extends RuntimeException {
    public final List<Throwable> errors;

    public MultipleErrorsException(List<? extends Throwable> errors) {
        super(errors.size() + " errors occurred", errors.isEmpty() ? null : errors.get(0));
        this.errors = Collections.unmodifiableList(new ArrayList<Throwable>(errors));
    }
}
