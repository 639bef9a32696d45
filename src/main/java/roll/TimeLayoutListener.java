package roll;

import android.view.View;

/** {@link ViewConsumer} under the name the deposit list uses: gets the picker's inflated layout. */
public interface TimeLayoutListener extends ViewConsumer {
    void onLayout(View v);

    @Override
    default void accept(View t) {
        onLayout(t);
    }
}
