package roll;

import android.view.View;

/** {@link ViewConsumer} under the name the record screens use: gets the picker's inflated layout. */
public interface JetSelf extends ViewConsumer {
    void ventrodorsal(View v);

    @Override
    default void accept(View t) {
        ventrodorsal(t);
    }
}
