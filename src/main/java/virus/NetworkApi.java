/*
 * Sends two requests through ClassicJacket.shamoy, one with no parameters and one with a status
 * and a JSON array of results. Both answers reach the callback through FeedbackApi.answer.
 */
package virus;

import android.content.Context;

import highly.ClassicJacket;
import highly.RequestCallback;

import infection.FeedbackApi;

import java.util.HashMap;

import org.json.JSONArray;

import static newly.StringDecoder.decode;

/**
 * 网络检测的请求：取检测的线路与检测项，提交检测结果（网络状态与各线路的测量）。应答的处理同 {@link FeedbackApi#answer}。
 */
public class NetworkApi {

    public void requestNetworkInfo(Context context, RequestCallback callback) {
        // An empty parameter map is passed here, not null.
        new ClassicJacket(decode("", "")).shamoy(context, decode("", ""), new HashMap<String, String>(), FeedbackApi.answer(callback));
    }

    public void submitReport(Context context, String status, JSONArray results, RequestCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put(decode("", ""), status);
        // The parameters are a map of strings, so the array is sent as its JSON text.
        params.put(decode("", ""), results.toString());
        new ClassicJacket(decode("", "")).shamoy(context, decode("", ""), params, FeedbackApi.answer(callback));
    }
}
