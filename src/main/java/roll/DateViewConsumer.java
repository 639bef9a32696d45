/*
 * Callback receiving a Date together with a View, returning nothing.
 */
package roll;

import android.view.View;

import java.util.Date;

public interface DateViewConsumer {
    void accept(Date t1, View t2);
}
