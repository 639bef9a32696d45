package roll;

import java.util.Date;

/** {@link DateConsumer} under the name the deposit list uses: told the picked date. */
public interface DateSelectListener extends DateConsumer {
    void onDateSelected(Date date);

    @Override
    default void accept(Date t) {
        onDateSelected(t);
    }
}
