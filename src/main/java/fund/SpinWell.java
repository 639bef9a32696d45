/*
 * A single-method consumer of one value, allowed to throw any checked exception.
 */
package fund;

/**
 * 事件消费者：收到一个事件值。
 */
public interface SpinWell<T> {
    void ventrodorsal(T t) throws Exception;
}
