package against;

import android.content.Context;

import recover.DeviceIdException;
import recover.IdCallback;

/**
 * Stand-in for the advertising-id (OAID) supplier service, which is not rebuilt here: it has no
 * identifier to give, so every request ends in resolveId and the caller falls back to its own ids.
 */
public class IdSupplier {

    public final Context context;

    public IdSupplier(Context context) {
        this.context = context;
    }

    public static IdSupplier getInstance(Context context) {
        return new IdSupplier(context);
    }

    public void requestId(IdCallback callback) {
        if (callback != null) {
            callback.resolveId(new DeviceIdException(newly.StringDecoder.decode("", "")));
        }
    }
}
