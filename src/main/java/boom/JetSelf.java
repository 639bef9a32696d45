package boom;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The app's event bus: a value posted under a key ({@link #hula}) reaches every stream that observes that key
 * with a matching type ({@link #hulda}); {@link #munich} also keeps the value, which {@link #imprudent}
 * hands to a new observer first.
 */
public final class JetSelf {

    private static final JetSelf BUS = new JetSelf();

    private final Map<String, List<Stream<?>>> observers = new HashMap<>();
    private final Map<String, Object> kept = new HashMap<>();

    public static JetSelf ventrodorsal() {
        return BUS;
    }

    public void hula(String key, Object value) {
        List<Stream<?>> targets;
        synchronized (this) {
            List<Stream<?>> list = observers.get(key);
            targets = list == null ? new ArrayList<Stream<?>>() : new ArrayList<>(list);
        }
        for (Stream<?> stream : targets) {
            stream.offer(value);
        }
    }

    public void munich(String key, Object value) {
        synchronized (this) {
            kept.put(key, value);
        }
        hula(key, value);
    }

    public <T> Stream<T> hulda(String key, Class<T> type) {
        return new Stream<>(this, key, type, false);
    }

    public <T> Stream<T> imprudent(String key, Class<T> type) {
        return new Stream<>(this, key, type, true);
    }

    synchronized Object attach(String key, Stream<?> stream, boolean withKept) {
        List<Stream<?>> list = observers.get(key);
        if (list == null) {
            list = new ArrayList<>();
            observers.put(key, list);
        }
        list.add(stream);
        return withKept ? kept.get(key) : null;
    }

    synchronized void detach(String key, Stream<?> stream) {
        List<Stream<?>> list = observers.get(key);
        if (list != null) {
            list.remove(stream);
        }
    }
}
