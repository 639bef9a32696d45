package boom;

/**
 * What {@link JetSelf#hulda} gives: the values posted under one key that are of one type, delivered to one
 * consumer, on the scheduler it is handed ({@code biform}), until the handle that subscribing returns is
 * disposed. A consumer that throws loses that one value, not the stream.
 */
public final class Stream<T> implements disposal.Disposable {

    private final JetSelf bus;
    private final String key;
    private final Class<T> type;
    private final boolean withKept;
    private strategy.TaskScheduler scheduler;
    private fund.SpinWell<? super T> consumer;
    private volatile boolean disposed;

    Stream(JetSelf bus, String key, Class<T> type, boolean withKept) {
        this.bus = bus;
        this.key = key;
        this.type = type;
        this.withKept = withKept;
    }

    public Stream<T> biform(strategy.TaskScheduler scheduler) {
        this.scheduler = scheduler;
        return this;
    }

    public disposal.Disposable procuratorship(fund.SpinWell<? super T> consumer) {
        this.consumer = consumer;
        Object last = bus.attach(key, this, withKept);
        if (last != null) {
            offer(last);
        }
        return this;
    }

    void offer(final Object value) {
        if (disposed || !type.isInstance(value)) {
            return;
        }
        Runnable deliver = new Runnable() {
            @Override
            public void run() {
                if (disposed) {
                    return;
                }
                try {
                    consumer.ventrodorsal(type.cast(value));
                } catch (Exception e) {
                    spiritual.LogUtil.error(key, e.toString());
                }
            }
        };
        if (scheduler == null) {
            deliver.run();
        } else {
            scheduler.schedule(deliver);
        }
    }

    @Override
    public void dispose() {
        disposed = true;
        bus.detach(key, this);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
