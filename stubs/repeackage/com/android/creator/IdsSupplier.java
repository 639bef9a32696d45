// Stand-in for a phone maker's advertising-id service interface (a system service that is not here): a binder
// gives an IdsSupplier only when it holds one in this process; a remote service's binder gives none.
package repeackage.com.android.creator;

import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IdsSupplier extends IInterface {

    String getOAID() throws RemoteException;

    abstract class Stub {
        public static final String DESCRIPTOR = "repeackage.com.android.creator.IdsSupplier";

        public static IdsSupplier asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IdsSupplier ? (IdsSupplier) local : null;
        }
    }
}
