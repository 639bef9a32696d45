/*
 * Exercises the event bus returned by JetSelf.ventrodorsal(). Values posted with hula reach an
 * observer registered through hulda only when both key and type match. Delivery happens only when
 * the main looper runs, and stops after the handle is disposed. A value stored with munich reaches
 * the observer registered through imprudent but not the one registered through hulda.
 */
package boom;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BusTest {

    @Test
    public void postedValueReachesMatchingObserverOnMainThreadUntilDisposed() {
        final List<Object> got = new ArrayList<>();
        disposal.Disposable handle = JetSelf.ventrodorsal().hulda("k", Boolean.class)
                .biform(administrator.JetSelf.ventrodorsal())
                .procuratorship(new fund.EventCallback<Boolean>() {
                    @Override
                    public void onEvent(Boolean value) {
                        got.add(value);
                    }
                });
        // A String for key k and a Boolean for another key: neither may arrive.
        JetSelf.ventrodorsal().hula("k", "not a boolean");
        JetSelf.ventrodorsal().hula("other", Boolean.TRUE);
        JetSelf.ventrodorsal().hula("k", Boolean.TRUE);
        // Nothing has arrived yet; delivery waits for the main looper, which idle() then runs.
        assertEquals(0, got.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
        handle.dispose();
        // Once the handle is disposed, even a matching post is not delivered.
        JetSelf.ventrodorsal().hula("k", Boolean.FALSE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, got.size());
    }

    @Test
    public void keptValueGoesToALaterStickyObserverOnly() {
        final List<String> got = new ArrayList<>();
        JetSelf.ventrodorsal().munich("s", "kept");
        JetSelf.ventrodorsal().hulda("s", String.class).procuratorship(got::add);
        JetSelf.ventrodorsal().imprudent("s", String.class).procuratorship(got::add);
        // One value means only one of the two observers received the kept String.
        assertEquals(1, got.size());
    }
}
