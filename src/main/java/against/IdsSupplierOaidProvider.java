/*
 * Checks whether one particular package is installed and, if it is, fetches an OAID by binding to
 * a service in that package. isSupported looks the package up through PackageManager. requestOaid
 * builds an explicit intent and hands it to OaidServiceConnector, together with the callback and a
 * reader that turns the bound binder into the ID string through the IdsSupplier interface.
 */
package against;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import recover.IdCallback;
import recover.DebugLog;
import recover.OaidProvider;
import repeackage.com.android.creator.IdsSupplier;

public class IdsSupplierOaidProvider implements OaidProvider {
    public final Context context;

    public IdsSupplierOaidProvider(Context context) {
        this.context = context;
    }

    @Override
    public boolean isSupported() {
        Context context = this.context;
        if (context == null) {
            return false;
        }
        try {
            // When the package is absent, getPackageInfo throws NameNotFoundException, which the
            // catch below turns into false.
            return context.getPackageManager().getPackageInfo(newly.StringDecoder.decode("", ""), 0) != null;
        } catch (Exception e) {
            DebugLog.log(e);
            return false;
        }
    }

    @Override
    public void requestOaid(IdCallback callback) {
        // With no context or no callback, nothing is bound and the callback is never invoked.
        if (this.context == null || callback == null) {
            return;
        }
        Intent intent = new Intent(newly.StringDecoder.decode("", ""));
        // Setting the package makes the intent explicit, which bindService requires on Android 5.0
        // and later.
        intent.setPackage(newly.StringDecoder.decode("", ""));
        OaidServiceConnector.bind(this.context, intent, callback, new OaidServiceConnector.BinderReader() {
            @Override
            public String readOaid(IBinder iBinder) throws recover.DeviceIdException, RemoteException {
                IdsSupplier asInterface = IdsSupplier.Stub.asInterface(iBinder);
                // asInterface returns null for a null binder, so this reports a clear error
                // instead of a NullPointerException on getOAID.
                if (asInterface == null) {
                    throw new recover.DeviceIdException(newly.StringDecoder.decode("", ""));
                }
                return asInterface.getOAID();
            }
        });
    }
}
