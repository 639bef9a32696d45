/*
 * Emits one fixed value, then completion, either on request or, when fused, through poll. The
 * inherited integer holds the state: 0 pending, 1 emitted or cleared, 2 cancelled.
 */
package onto;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 代表“onNext后跟onComplete”序列的单值订阅。
 * 状态：0 尚未发出，1 已发出或已清空，2 已取消。
 *
 * @param <T> 单值类型
 */
public final class ScalarSubscription<T> extends AtomicInteger implements notice.QueueSubscription<T> {
    public final racial.Subscriber<? super T> subscriber;
    public final T                            value;

    public ScalarSubscription(racial.Subscriber<? super T> subscriber, T value) {
        this.subscriber = subscriber;
        this.value = value;
    }

    @Override
    public void request(long n) {
        if (!SubscriptionHelper.validate(n)) {
            return;
        }
        // The compare-and-set from 0 to 1 emits at most once, even under repeated or concurrent
        // requests; after cancel or clear it fails and nothing is sent.
        if (compareAndSet(0, 1)) {
            racial.Subscriber<? super T> subscriber = this.subscriber;
            subscriber.onNext(value);

            // State is read again because the subscriber may cancel inside onNext, and then
            // onComplete is skipped.
            if (get() != /* CANCELLED */ 2) {
                subscriber.onComplete();
            }
        }
    }

    @Override
    public T poll() {
        if (get() == 0) {
            lazySet(1);
            return value;
        }
        return null;
    }

    @Override
    public void cancel() {
        lazySet(/* CANCELLED */ 2);
    }

    @Override
    public void clear() {
        lazySet(1);
    }

    @Override
    public boolean isEmpty() {
        return get() != 0;
    }

    @Override
    public int requestFusion(int requestedMode) {
        // Grants only bit 1 of the requested mode; for example 3 yields 1 and 2 yields 0.
        return requestedMode & 1;
    }

    @Override
    public boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

}
