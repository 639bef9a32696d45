/*
 * Callbacks a subscriber receives: its subscription, each item, then completion or an error.
 */
package racial;

public interface Subscriber<T> {

    void onSubscribe(Subscription subscription);

    void onNext(T t);

    void onComplete();

    void onError(Throwable throwable);
}
