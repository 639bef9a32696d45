/*
 * Sends a push invoke over in-process Binder calls and checks that a callback comes back through
 * it. Because PushService has no attached interface, asInterface wraps it in a proxy, and the
 * proxy writes the parcel PushService reads. PushService then calls back through CallbackProxy
 * into Received, which records the transaction code and key. Binder.transact on a local Binder
 * calls onTransact directly, so the whole round trip finishes before invoke returns.
 */
package worker;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CallbackProxyTest {

    static final String CALLBACK = "test.Callback";

    /** Plays the push service: answers each invoke by calling the callback back with the payload's key. */
    static final class PushService extends Binder {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface("cn.asus.push.IAIDLInvoke");
            // The reads must follow the proxy's write order: the interface token, a nonzero flag
            // with the payload, then the callback binder.
            Payload payload = data.readInt() != 0 ? new Payload(data) : null;
            IBinder callback = data.readStrongBinder();
            // The call back happens inside this transaction, so Received has its entry before
            // invoke returns.
            new CallbackProxy(callback).call(new Payload("re:" + payload.key, new Bundle()));
            return true;
        }
    }

    /** The app's side of the callback. */
    static final class Received extends Binder {
        final List<String> keys = new ArrayList<>();

        Received() {
            // This gives the binder CALLBACK as its descriptor with no local owner. onTransact
            // requires the incoming parcel to carry that same token.
            attachInterface(null, CALLBACK);
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(CALLBACK);
            // An entry reads as the transaction code, a colon and the key. A missing payload is
            // recorded as null.
            keys.add(code + ":" + (data.readInt() != 0 ? new Payload(data).key : null));
            return true;
        }
    }

    @Test
    public void invokeCarriesThePayloadAndTheServiceCallsBack() throws Exception {
        final Received received = new Received();
        // call() stays empty because only asBinder() matters: the proxy sends that binder across,
        // and the service answers through it.
        Callback callback = new Callback() {
            @Override
            public void call(Payload payload) {
            }

            @Override
            public IBinder asBinder() {
                return received;
            }
        };
        PushInvokerStub.asInterface(new PushService()).invoke(new Payload("token", new Bundle()), callback);
        // There is exactly one entry: transaction code 1 with the service's "re:" prefix on the
        // key that was sent.
        assertEquals("[1:re:token]", received.keys.toString());
    }
}
