/*
 * Wraps a ValueSource so that each subscriber gets the success value passed through the mapper,
 * while subscription handles and errors pass through unchanged; subscribeActual wraps the
 * subscriber in a MapObserver and subscribes that to the source.
 */
package file;

import fund.Mapper;

import strategy.ValueSource;
import strategy.SingleResult;
import strategy.ResultObserver;

/**
 * Maps the success value with a mapper function.
 *
 * @param <T> the input value type
 * @param <R> the output value type
 */
public final class SingleMap<T, R> extends SingleResult<R> {

    public final ValueSource<? extends T> source;

    public final Mapper<? super T, ? extends R> mapper;

    public SingleMap(ValueSource<? extends T> source, Mapper<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
   }

    @Override
    public void subscribeActual(ResultObserver<? super R> t) {
        source.subscribe(new MapObserver<T, R>(t, mapper));
   }

    public static final class MapObserver<T, R> implements ResultObserver<T> {

        public final ResultObserver<? super R> downstream;

        public final Mapper<? super T, ? extends R> mapper;

        public MapObserver(ResultObserver<? super R> t, Mapper<? super T, ? extends R> mapper) {
            this.downstream = t;
            this.mapper = mapper;
       }

        @Override
        public void onSubscribe(disposal.Disposable d) {
            // The upstream disposable goes straight downstream, so disposing the downstream handle
            // disposes the source subscription.
            downstream.onSubscribe(d);
       }

        @Override
        public void onSuccess(T value) {
            R v;
            try {
                // A null mapper result is turned into an error here, so downstream never receives
                // null.
                v = preparation.Checks.requireNonNull(mapper.apply(value), "The mapper function returned a null value.");
            } catch (Throwable e) {
                // Fatal throwables are rethrown by this call; others go to onError, and the return
                // keeps onSuccess from firing as well.
                per.Errors.throwIfFatal(e);
                onError(e);
                return;
           }

            downstream.onSuccess(v);
       }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
       }

   }

}
