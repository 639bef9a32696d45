/*
 * Chains default methods so that an implementation can override whichever name suits it. A call to
 * ventrodorsal or accept runs down through onEvent, onChanged, onSuccess, handle, onResult, onNext
 * and onReceive to receive. The first overridden method takes the event, and the later ones run
 * only if it calls them.
 */
package fund;

/**
 * 事件消费者（{@link Sink} 与 {@link SpinWell} 的明名写法）：调用方按各自的名字覆写，未覆写的名字依次转给下一个名字。
 */
public interface EventCallback<T> extends Sink<T>, SpinWell<T> {

    @Override
    default void ventrodorsal(T t) throws Exception {
        accept(t);
    }

    @Override
    default void accept(T t) throws Exception {
        onEvent(t);
    }

    default void onEvent(T t) throws Exception {
        onChanged(t);
    }

    default void onChanged(T t) throws Exception {
        onSuccess(t);
    }

    default void onSuccess(T t) throws Exception {
        handle(t);
    }

    default void handle(T t) throws Exception {
        onResult(t);
    }

    default void onResult(T t) throws Exception {
        onNext(t);
    }

    default void onNext(T t) throws Exception {
        onReceive(t);
    }

    default void onReceive(T t) throws Exception {
        receive(t);
    }

    /**
     * End of the chain: an implementation that overrides no name ignores every event.
     */
    default void receive(T t) throws Exception {
    }
}
