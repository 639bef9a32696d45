package addition;

/**
 * A signal kept in a {@link SignalQueue} until it can be handed on: a value stands for itself, the end,
 * an error and a subscription are wrapped; accept hands one to a subscriber.
 */
public final class Signal {

    public static final Object COMPLETE = new Object();

    public static final class ErrorSignal {
        public final Throwable error;

        public ErrorSignal(Throwable error) {
            this.error = error;
        }
    }

    public static final class SubscriptionSignal {
        public final racial.StreamSubscription subscription;

        public SubscriptionSignal(racial.StreamSubscription subscription) {
            this.subscription = subscription;
        }
    }

    public static <T> Object next(T value) {
        return value;
    }

    public static Object complete() {
        return COMPLETE;
    }

    public static Object error(Throwable e) {
        return new ErrorSignal(e);
    }

    public static Object subscription(racial.StreamSubscription s) {
        return new SubscriptionSignal(s);
    }

    /**
     * Hands the signal to the subscriber; true when it ended the stream (an error or the end).
     */
    @SuppressWarnings("unchecked")
    public static <T> boolean accept(Object signal, racial.StreamSubscriber<? super T> s) {
        if (signal == COMPLETE) {
            s.onComplete();
            return true;
        } else if (signal instanceof ErrorSignal) {
            s.onError(((ErrorSignal) signal).error);
            return true;
        } else if (signal instanceof SubscriptionSignal) {
            s.onSubscribe(((SubscriptionSignal) signal).subscription);
            return false;
        }
        s.onNext((T) signal);
        return false;
    }
}
