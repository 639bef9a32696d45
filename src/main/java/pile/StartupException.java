/*
 * Unchecked exception that StartupManager throws when discovery or initialization of a component
 * fails.
 */
package pile;

import androidx.annotation.NonNull;

public final class StartupException extends RuntimeException {

    public StartupException(@NonNull String message) {
        super(message);
    }

    public StartupException(@NonNull Throwable throwable) {
        super(throwable);
    }
}
