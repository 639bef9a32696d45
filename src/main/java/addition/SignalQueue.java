package addition;

import java.util.ArrayDeque;

/**
 * The signals that came while another was being handed on, in order ({@link Signal}); drainTo hands them on
 * and stops after the one that ends the stream.
 */
public class SignalQueue<T> {
    public final ArrayDeque<T> signals;

    public SignalQueue(int capacity) {
        signals = new ArrayDeque<T>(capacity);
    }

    public void add(T signal) {
        signals.add(signal);
    }

    public void addFirst(T signal) {
        signals.addFirst(signal);
    }

    public <U> boolean drainTo(racial.StreamSubscriber<? super U> subscriber) {
        T signal;
        while ((signal = signals.poll()) != null) {
            if (Signal.<U>accept(signal, subscriber)) {
                return true;
            }
        }
        return false;
    }
}
