package worker;

import android.os.IBinder;

public final class CallbackProxy implements Callback {
    public IBinder remote;

    public CallbackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public final IBinder asBinder() {
        return remote;
    }

    public static Callback defaultImpl;
}
