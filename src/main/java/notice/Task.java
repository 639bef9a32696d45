/*
 * Callable whose call declares no checked exception, so callers need not catch one.
 */
package notice;

import java.util.concurrent.Callable;

public interface Task<T> extends Callable<T>
{
    @Override
    T call();
}
