package roll;

import java.util.Date;

/** {@link DateConsumer} under the name the record screens use: told the picked date. */
public interface SpinWell extends DateConsumer {
    void ventrodorsal(Date date);

    @Override
    default void accept(Date t) {
        ventrodorsal(t);
    }
}
