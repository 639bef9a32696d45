/*
 * Posts a date through AccountApi and parses the answer with ENTRIES, which reads one JSON array
 * into a list of CalendarData entries for the callback.
 */
package virus;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import highly.RequestCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import static newly.StringDecoder.decode;

/**
 * 财经日历：请求一天的日历（经 infection.AccountApi 发往接口地址），应答里的列表读成
 * operate.CalendarData.Entry 交给回调。
 */
public class CalendarApi {

    /**
     * Never yields null: a missing array and a null Gson result both become an empty list, so
     * callers can iterate without checks.
     */
    public static final infection.AccountApi.Parser ENTRIES = obj -> {
        JSONArray array = obj.optJSONArray(decode("", ""));
        if (array == null) {
            return new ArrayList<operate.CalendarData.Entry>();
        }
        // Gson reads the array's JSON text, and the TypeToken keeps the element type through
        // erasure.
        List<operate.CalendarData.Entry> list = new Gson().fromJson(array.toString(),
                new TypeToken<List<operate.CalendarData.Entry>>() { }.getType());
        return list == null ? new ArrayList<operate.CalendarData.Entry>() : list;
    };

    public void fetch(Context context, String date, RequestCallback callback) {
        new infection.AccountApi().post(context, infection.AccountApi.params(date), ENTRIES, callback);
    }
}
