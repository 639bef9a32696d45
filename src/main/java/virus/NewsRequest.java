package virus;

import android.content.Context;

import highly.RequestCallback;

import infection.AccountApi;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * News requests through AccountApi to ServerConfig's baseUrl: a channel's list page (from the last item's id) and the
 * news flash page (from the last item's time). The answer's record array is handed on as a demonstration.RecordList,
 * each record a father.JetSelf holding every field under its own key.
 */
public class NewsRequest {

    public void loadNewsList(Context context, int channel, int size, long lastId, String keyword, RequestCallback callback) {
        new AccountApi().post(context, AccountApi.params("" + channel, "" + size, "" + lastId, keyword), NewsRequest::records, callback);
    }

    public void fetch(Context context, int size, long lastTime, RequestCallback callback) {
        new AccountApi().post(context, AccountApi.params("" + size, "" + lastTime), NewsRequest::records, callback);
    }

    public static demonstration.RecordList records(JSONObject answer) {
        demonstration.RecordList list = new demonstration.RecordList();
        JSONArray array = answer.optJSONArray(newly.StringDecoder.decode("", ""));
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject record = array.optJSONObject(i);
            if (record == null) {
                continue;
            }
            father.JetSelf item = new father.JetSelf();
            for (Iterator<String> keys = record.keys(); keys.hasNext(); ) {
                String key = keys.next();
                item.put(key, record.optString(key));
            }
            list.add(item);
        }
        return list;
    }
}
