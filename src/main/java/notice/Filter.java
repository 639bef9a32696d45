/*
 * Container whose accept method decides whether a given element passes.
 */
package notice;

public interface Filter<T> extends strategy.Container<T>
{
    boolean accept(T t);
}
