/*
 * Binds to an identifier service, reads one id through a supplied BinderReader and reports the
 * outcome on the callback as either setId or resolveId. bind starts the flow, and
 * onServiceConnected does the read and then unbinds the connector, so each connector serves a
 * single read. A refused bind, an exception, or a null or empty id all end in resolveId.
 */
package against;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import recover.DeviceIdException;
import recover.IdCallback;

/** Binds a maker's id service, reads the id from its binder once, hands it (or the failure) on and unbinds. */
public class OaidServiceConnector implements ServiceConnection {

    /** Reads the id from the bound service's binder. */
    public interface BinderReader {
        String readOaid(IBinder iBinder) throws DeviceIdException, RemoteException;
    }

    public final Context context;
    public final IdCallback callback;
    public final BinderReader reader;

    public OaidServiceConnector(Context context, IdCallback callback, BinderReader reader) {
        this.context = context;
        this.callback = callback;
        this.reader = reader;
    }

    public static void bind(Context context, Intent intent, IdCallback callback, BinderReader reader) {
        OaidServiceConnector connector = new OaidServiceConnector(context, callback, reader);
        try {
            // When bindService returns false no connection callback will follow, so the failure is
            // reported at once.
            if (!context.bindService(intent, connector, Context.BIND_AUTO_CREATE)) {
                callback.resolveId(new DeviceIdException(newly.StringDecoder.decode("", "")));
            }
        } catch (Exception e) {
            // An exception thrown by bindService is handed to the callback as the failure.
            callback.resolveId(e);
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            String id = reader.readOaid(service);
            // A null or empty id counts as a failure and is never passed to setId.
            if (id == null || id.isEmpty()) {
                callback.resolveId(new DeviceIdException(newly.StringDecoder.decode("", "")));
            } else {
                callback.setId(id);
            }
        } catch (Exception e) {
            callback.resolveId(e);
        } finally {
            // Unbinding sits in finally so the connection is dropped after both success and
            // failure; any error from unbinding is swallowed.
            try {
                context.unbindService(this);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Nothing is done here because the connector unbinds itself after its single read.
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
