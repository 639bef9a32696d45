/*
 * Binder interface with a client proxy for one remote call that sends a package name, a signature
 * digest and content, and returns a string. asInterface returns the same-process implementation
 * when the binder has one, and otherwise wraps the binder in Proxy, which marshals the call
 * through Parcels.
 */
package org.dranetix.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import codec.StringCodec;

public interface ISignProvider extends IInterface {
    public static abstract class Stub extends Binder implements ISignProvider {

        public Stub() {

        }

        /**
         * A null binder gives null; the local lookup succeeds only when the descriptor matches the
         * one the implementation registered.
         */
        public static ISignProvider asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface localInterface = obj.queryLocalInterface(StringCodec.decode("",
                    ""));
            if (localInterface != null && localInterface instanceof ISignProvider) {
                return (ISignProvider) localInterface;
            }
            return new Stub.Proxy(obj);
        }

        public static class Proxy implements ISignProvider {

            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * The three strings are written in the order package, digest, content, and the service
             * has to read them in that order.
             */
            public String querySignature(String packageName, String signatureDigest, String content) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String descriptor = StringCodec.decode("", "");
                try {
                    data.writeInterfaceToken(descriptor);
                    data.writeString(packageName);
                    data.writeString(signatureDigest);
                    data.writeString(content);
                    // Transaction code 1 with flags 0 is a blocking call; readException rethrows a
                    // remote-side exception before the reply string is read, and the finally block
                    // recycles both parcels even when the call fails.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    //获取返回值
                    String _result = reply.readString();
                    return _result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
