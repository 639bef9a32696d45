/*
 * Queue that can also report a size hint for a given index.
 */
package notice;

public interface IndexedQueue<T> extends Queue<T>
{
    int sizeHint(int index);
}
