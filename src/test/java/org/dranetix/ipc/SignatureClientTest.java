/*
 * Checks that SignatureClient sends its sign request through a bound Binder and returns the
 * service's answer as a string. The local SigningService answers each transaction and records the
 * package name it received. The first test plugs it into the client's shared instance and calls
 * from a worker thread. The second calls on the test's main thread and expects a refusal. Both
 * rely on the binding being cleared after each test.
 */
package org.dranetix.ipc;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.os.Binder;
import android.os.Parcel;

import java.util.concurrent.atomic.AtomicReference;

import org.dranetix.ipc.client.SignatureClient;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignatureClientTest {

    /** Plays the signing app: answers "signed:" + the content, or null when asked for "nothing". */
    static final class SigningService extends Binder {
        /**
         * Holds the first string read in the latest transaction, so the test can check which
         * package the client sent.
         */
        String packageName;

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            // Consumes and checks the interface header, which the proxy writes before its
            // arguments, so the three strings after it are read in the order they were written.
            data.enforceInterface("");
            packageName = data.readString();
            data.readString();
            String content = data.readString();
            // The generated proxy reads an exception header from the reply before the result, so
            // this must come first.
            reply.writeNoException();
            reply.writeString("nothing".equals(content) ? null : "signed:" + content);
            return true;
        }
    }

    /**
     * A process-wide instance, so a binding set in one test would persist into the next.
     */
    final SignatureClient client = SignatureClient.Holder.instance;

    @After
    public void unbind() {
        client.service = null;
    }

    String signOffMainThread(final Context context, final String content) throws InterruptedException {
        final AtomicReference<String> result = new AtomicReference<>();
        // The client refuses main-thread calls, so the call runs on a new thread; join makes sure
        // the result is set before it is read.
        Thread worker = new Thread(() -> result.set(client.getSignDataX(context, content)));
        worker.start();
        worker.join();
        return result.get();
    }

    @Test
    public void signDataRoundTripsThroughTheBoundService() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        SigningService service = new SigningService();
        // A plain Binder has no attached local interface, so asInterface wraps it in the generated
        // proxy and each call is marshalled through Parcels into onTransact.
        client.service = ISignProvider.Stub.asInterface(service);
        assertEquals("signed:order=1", signOffMainThread(context, "order=1"));
        assertEquals(context.getPackageName(), service.packageName);
        // The service replies null for "nothing", and the client hands that back as "".
        assertEquals("", signOffMainThread(context, "nothing"));
    }

    @Test(expected = IllegalStateException.class)
    public void signingOnTheMainThreadIsRefused() {
        client.getSignDataX(RuntimeEnvironment.getApplication(), "order=1");
    }
}
