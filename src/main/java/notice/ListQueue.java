/*
 * Indexed queue that is also listable, declaring nothing of its own.
 */
package notice;

public interface ListQueue<T> extends IndexedQueue<T>, racial.Listable
{

}
