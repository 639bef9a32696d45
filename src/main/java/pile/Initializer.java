package pile;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.List;

public interface Initializer<T> {

    /**
     * @param context The application context.
     */
    @NonNull
    T create(@NonNull Context context);

    /**
     * @return A list of dependencies that this {@link Initializer}
     * depends on. This is used to determine initialization order of
     * {@link Initializer}.
     */
    @NonNull
    List<Class<? extends Initializer<?>>> dependencies();
}
