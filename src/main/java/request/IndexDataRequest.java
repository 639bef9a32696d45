package request;

import android.content.Context;

import highly.RequestCallback;

/** The index chart's data: requested through AccountApi; the answer's object goes to the callback. */
public class IndexDataRequest {

    public void load(Context context, RequestCallback callback) {
        new infection.AccountApi().post(context, infection.AccountApi.params(), infection.AccountApi.OBJECT, callback);
    }
}
