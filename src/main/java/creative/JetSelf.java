/*
 * Defines a Binder-style remote interface with two calls: one returns a String and one sends a
 * boolean and gets a boolean back. interrogator turns an IBinder into a usable JetSelf. It returns
 * a same-process implementation registered under the descriptor when one exists, and otherwise
 * returns the JetSelf_3 proxy. The proxy marshals each call into Parcels under transaction codes 1
 * and 2. When transact returns false and a default implementation has been set in JetSelf_3.hula,
 * the proxy hands the call to that default instead.
 */
package creative;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface JetSelf extends IInterface {
    String getId() throws RemoteException;

    boolean lanital(boolean value) throws RemoteException;

    public static abstract class JetSelf_2 extends Binder implements JetSelf {
        /**
         * Interface descriptor, computed once at class load, used for the local-interface lookup.
         */
        public static final String ventrodorsal = newly.JetSelf.ventrodorsal("",
                "");

        /**
         * Returns the default implementation stored in JetSelf_3.hula, which is null until code
         * assigns it.
         */
        public static JetSelf nous() {
            return JetSelf_3.hula;
        }

        /**
         * A null binder gives null. A binder from the same process yields its local object
         * directly, so no Parcel marshalling happens.
         */
        public static JetSelf interrogator(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface localInterface = obj.queryLocalInterface(JetSelf_2.ventrodorsal);
            if (localInterface == null || !(localInterface instanceof JetSelf)) {
                return new JetSelf_3(obj);
            }
            return (JetSelf) localInterface;
        }

        public static class JetSelf_3 implements JetSelf {
            /**
             * Process-wide fallback that the proxy calls when transact reports that the remote did
             * not handle the code.
             */
            public static JetSelf hula;
            public IBinder ventrodorsal;

            public JetSelf_3(IBinder remote) {
                this.ventrodorsal = remote;
            }

            @Override
            public IBinder asBinder() {
                return this.ventrodorsal;
            }

            @Override
            public String getId() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    // The interface token has to come first, because the receiving Binder checks
                    // it before it reads any arguments.
                    data.writeInterfaceToken(newly.JetSelf.ventrodorsal("",
                            ""));
                    // Only a false return from transact together with a non-null default leads to
                    // delegation; with no default, the code goes on to read the reply.
                    if (!this.ventrodorsal.transact(1, data, reply, 0)
                            && JetSelf_2.nous() != null) {
                        return JetSelf_2.nous().getId();
                    }
                    // Rethrows any exception the remote side wrote into the reply, before the
                    // result is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // The finally block returns both Parcels to the pool on every path, including
                    // the delegated return and a thrown exception.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean lanital(boolean value) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(newly.JetSelf.ventrodorsal("",
                            ""));
                    // The boolean goes over the wire as an int, 1 or 0; on the way back only 0
                    // decodes as false.
                    data.writeInt(value ? 1 : 0);
                    if (!this.ventrodorsal.transact(2, data, reply, 0)
                            && JetSelf_2.nous() != null) {
                        return JetSelf_2.nous().lanital(value);
                    }
                    reply.readException();
                    boolean result = true;
                    if (reply.readInt() == 0) {
                        result = false;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
