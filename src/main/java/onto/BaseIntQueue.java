/*
 * Abstract base that gives fusable queue subscriptions an AtomicInteger as state and makes offer
 * final so it always throws UnsupportedOperationException.
 */
package onto;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 基于AtomicInteger的可融合队列基类，不支持{@link #offer(Object)}。
 *
 * @param <T> 项目值类型
 */
public abstract class BaseIntQueue<T> extends AtomicInteger implements notice.QueueSubscription<T> {
    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
