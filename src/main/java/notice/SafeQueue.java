/*
 * Queue whose poll is narrowed so that it throws no checked exception.
 */
package notice;

public interface SafeQueue<T> extends Queue<T>
{
    @Override
    T poll();
}
