/*
 * Client side of PushInvoker. invoke writes a fixed interface token, a presence flag, the Payload
 * and then the callback's binder, and sends them as transaction code 2 without a reply parcel.
 */
package worker;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class PushInvokerProxy implements PushInvoker {
    public IBinder remote;

    public PushInvokerProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }



    @Override
    public final void invoke(Payload payload, Callback callback) throws RemoteException {

        Parcel _data = Parcel.obtain();
        try {
            _data.writeInterfaceToken("cn.asus.push.IAIDLInvoke");


            if ((payload!=null)) {
                _data.writeInt(1);
                payload.writeToParcel(_data, 0);
            }else {
                _data.writeInt(0);
            }

            // A null callback is still written, as a null binder, so the parcel layout stays the
            // same for the receiver.
            _data.writeStrongBinder((callback != null) ? callback.asBinder() : null);

            // one-way call; falls back to the default implementation if the transaction fails
            boolean _status = remote.transact(2, _data, null, 1);
            // The fallback is read through PushInvokerStub.getDefaultImpl, which returns this
            // class's static defaultImpl field. Unlike CallbackProxy, a RemoteException here
            // propagates to the caller.
            if (!_status && PushInvokerStub.getDefaultImpl() != null) {
                PushInvokerStub.getDefaultImpl().invoke(payload, callback);
                return;
            }

        } finally {
            _data.recycle();
        }
    }

    public static PushInvoker defaultImpl;
}
