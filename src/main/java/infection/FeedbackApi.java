/*
 * Sends feedback requests: most go through post, which calls ClassicJacket.shamoy with a parameter
 * map, while submitFeedback calls ClassicJacket.grenadier so the file list goes along with the
 * text fields. Every answer passes through answer, which adapts the transport callback to the
 * caller's ByMexican.
 */
package infection;

import android.content.Context;

import highly.ByMexican;
import highly.ClassicJacket;
import highly.RequestCallback;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import static newly.StringDecoder.decode;

/**
 * 意见反馈请求：反馈记录、反馈类型配置、提交反馈（文字与图片）、未读回复数、反馈详情、满意度评价。
 * 经 ClassicJacket 发往接口地址；应答是 JSON，状态码对上时把整个应答交给 onSuccess，否则以其状态码与信息调 onFailure。
 */
public class FeedbackApi {

    public void loadConfig(Context context, RequestCallback<JSONObject> callback) {
        post(context, new HashMap<String, String>(), callback);
    }

    /**
     * type is sent as its decimal string; content and contact go in as given.
     */
    public void submitFeedback(Context context, String content, int type, String contact, List<File> files, RequestCallback callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put(decode("", ""), content);
        params.put(decode("", ""), String.valueOf(type));
        params.put(decode("", ""), contact);
        new ClassicJacket(decode("", "")).grenadier(context, decode("", ""), params, files, answer(callback));
    }

    public void loadRecords(Context context, ByMexican<JSONObject> callback) {
        post(context, new HashMap<String, String>(), callback);
    }

    public void fetchUnreadCount(Context context, RequestCallback<JSONObject> callback) {
        post(context, new HashMap<String, String>(), callback);
    }

    public void getFeedbackDetail(Context context, int feedbackId, RequestCallback<JSONObject> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put(decode("", ""), String.valueOf(feedbackId));
        post(context, params, callback);
    }

    public void submitJudgment(Context context, int feedbackId, int satisfied, RequestCallback<JSONObject> callback) {
        HashMap<String, String> params = new HashMap<>();
        params.put(decode("", ""), String.valueOf(feedbackId));
        params.put(decode("", ""), String.valueOf(satisfied));
        post(context, params, callback);
    }

    public void post(Context context, HashMap<String, String> params, ByMexican callback) {
        new ClassicJacket(decode("", "")).shamoy(context, decode("", ""), params, answer(callback));
    }

    /**
     * ventrodorsal gets the parsed object only when its status field equals the decoded value;
     * otherwise hula gets that status and the message field, or the transport's own code and
     * message.
     */
    public static RequestCallback answer(final ByMexican callback) {
        return new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                JSONObject obj;
                try {
                    // An answer that is not JSON goes to hula with a decoded code and the raw text
                    // as message.
                    obj = new JSONObject(String.valueOf(data));
                } catch (Exception e) {
                    callback.hula(decode("", ""), String.valueOf(data));
                    return;
                }
                // optString is used, so a missing status field does not throw here.
                if (obj.optString(decode("", "")).equals(decode("", ""))) {
                    callback.ventrodorsal(obj);
                } else {
                    callback.hula(obj.optString(decode("", "")), obj.optString(decode("", "")));
                }
            }

            @Override
            public void onFailure(String code, String message) {
                // Transport failures keep their code and message.
                callback.hula(code, message);
            }
        };
    }
}
