/*
 * Turns an IBinder into a PushInvoker. A same-process binder that already implements the interface
 * under the descriptor is returned directly; any other binder is wrapped in a PushInvokerProxy,
 * and a null binder gives null.
 */
package worker;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class PushInvokerStub extends Binder implements PushInvoker {

    public static PushInvoker asInterface(IBinder iBinder) {

        if (iBinder == null) return null;

        IInterface iInterface = iBinder.queryLocalInterface("cn.asus.push.IAIDLInvoke");

        if (iInterface!=null && iInterface instanceof PushInvoker) {
            return (PushInvoker)iInterface;
        }


        return new PushInvokerProxy(iBinder);

    }

    public static PushInvoker getDefaultImpl() {
        return PushInvokerProxy.defaultImpl;
    }
}
