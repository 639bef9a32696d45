/*
 * Combines an indexed queue with the bounded contract, adding no members.
 */
package notice;

public interface BoundedQueue<T> extends IndexedQueue<T>, goal.Bounded
{

}
