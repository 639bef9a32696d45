package virus;

import android.content.Context;

import highly.RequestCallback;

import infection.AccountApi;

/**
 * Tells the server that an item was read or a page seen: its id, its kind and the action, through AccountApi to
 * ServerConfig's baseUrl; nothing waits for the answer.
 */
public class ReadRecorder {

    public void record(Context context, String id, String type, int action) {
        new AccountApi().post(context, AccountApi.params(id, type, "" + action), obj -> obj, new RequestCallback() {
        });
    }
}
