/*
 * Client side of the Callback binder interface. call writes the remote's interface token, a
 * presence flag and the Payload into a Parcel, then sends it as transaction code 1 without a reply
 * parcel.
 */
package worker;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CallbackProxy implements Callback {
    public IBinder remote;

    public CallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    @Override
    public final void call(Payload payload) {
        Parcel _data = Parcel.obtain();
        try {
            // The token comes from the remote binder's own descriptor rather than a constant, so
            // it matches whatever the receiving side reports.
            _data.writeInterfaceToken(remote.getInterfaceDescriptor());
            // A leading 1 or 0 tells the receiver whether a Payload follows, so a null payload can
            // still be told apart from an empty one.
            if ((payload!=null)) {
                _data.writeInt(1);
                payload.writeToParcel(_data, 0);
            }else {
                _data.writeInt(0);
            }
            // one-way call; falls back to the default implementation if the transaction fails
            boolean _status = remote.transact(1, _data, null, 1);
            if (!_status && defaultImpl != null) {
                defaultImpl.call(payload);
            }
        } catch (RemoteException e) {
            // A RemoteException is only printed, so the caller gets no signal that delivery
            // failed.
            e.printStackTrace();
        } finally {
            _data.recycle();
        }
    }

    public static Callback defaultImpl;
}
