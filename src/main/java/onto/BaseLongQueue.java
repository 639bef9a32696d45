/*
 * Same pattern as the integer base but backed by AtomicLong, giving subclasses a long atomic state
 * while offer always throws.
 */
package onto;

import java.util.concurrent.atomic.AtomicLong;

/**
 * 基于AtomicLong的可融合队列基类，不支持{@link #offer(Object)}。
 *
 * @param <T> 项目值类型
 */
public abstract class BaseLongQueue<T> extends AtomicLong implements notice.QueueSubscription<T> {
    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
