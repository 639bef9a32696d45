package elementary;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;

public abstract class ResultContract<I, O> {
    public abstract Intent createIntent(Context context, @SuppressLint("UnknownNullness") I input);

    @SuppressLint("UnknownNullness")
    public abstract O parseResult(int resultCode, Intent intent);

    public SynchronousResult<O> getSynchronousResult(Context context,
                                                     @SuppressLint("UnknownNullness") I input) {
        return null;
    }

    /**
     * A synchronous result container, used by {@link #getSynchronousResult(Context, Object)}
     */
    public static final class SynchronousResult<T> {
        
        @SuppressLint("UnknownNullness")
        public final T value;

        public SynchronousResult(@SuppressLint("UnknownNullness") T value) {
            this.value = value;
        }

        @SuppressLint("UnknownNullness")
        public T getValue() {
            return value;
        }
    }
}
