/*
 * Callback that receives one Date through accept and returns nothing.
 */
package roll;

import java.util.Date;

public interface DateConsumer {
    void accept(Date t);
}
