package infection;

import android.content.Context;

import highly.RequestCallback;

/** The ratio chart's data: requested by the product's key (through AccountApi); the answer's object goes to the callback. */
public class IndexDataLoader {

    public void loadIndexData(Context context, String key, RequestCallback callback) {
        new AccountApi().post(context, AccountApi.params(key), AccountApi.OBJECT, callback);
    }
}
