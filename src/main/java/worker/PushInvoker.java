/*
 * Binder interface that sends a Payload together with a Callback binder.
 */
package worker;

import android.os.IInterface;
import android.os.RemoteException;

public interface PushInvoker extends IInterface {
    void invoke(Payload payload, Callback callback) throws RemoteException;
}
