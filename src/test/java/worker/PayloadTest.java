/*
 * Checks that Payload survives writing to and reading from a Parcel, and that asInterface wraps a
 * bare binder in a PushInvokerProxy.
 */
package worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.os.Binder;
import android.os.Bundle;
import android.os.Parcel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayloadTest {

    @Test
    public void payloadCrossesAParcelWithItsExtras() {
        Bundle extras = new Bundle();
        extras.putString("msg", "hello");
        Parcel parcel = Parcel.obtain();
        new Payload("push", extras).writeToParcel(parcel, 0);
        // The position is rewound to the start; otherwise the read would begin after the written
        // data.
        parcel.setDataPosition(0);
        Payload back = (Payload) Payload.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("push", back.key);
        assertEquals("hello", back.extras.getString("msg"));
    }

    @Test
    public void asInterfaceWrapsARemoteBinderInAProxy() {
        // A plain Binder has no attached interface, so queryLocalInterface finds nothing and
        // asInterface must wrap it.
        Binder remote = new Binder();
        PushInvoker invoker = PushInvokerStub.asInterface(remote);
        // The proxy hands back the very binder it wraps.
        assertSame(remote, invoker.asBinder());
        assertEquals(PushInvokerProxy.class, invoker.getClass());
    }
}
