/*
 * Sends account and alert requests through one helper: each public method packs its arguments with
 * params, picks a Parser and calls post. post turns the map into a JSON string and hands it to
 * ancient.JetSelf with the given context, or the app context from suffer.ResUtils when none is
 * given. On success the answer is parsed as JSON and the parser reduces it to what the caller
 * receives; a failed request or an answer that is not JSON reaches callback.onFailure instead.
 */
package infection;

import android.content.Context;

import highly.RequestCallback;

import java.util.HashMap;

import org.json.JSONObject;

import static newly.StringDecoder.decode;

/**
 * 账户请求：注册检查、设备校验、验证码、注册、登录、找回密码、实名信息；参数作 JSON 体，经 ancient.JetSelf（cancer.ApiClient →
 * highly.ClassicJacket → highly.ProcessWise）发往当前接口地址。状态码对上时把应答中的数据交给 onSuccess，否则以状态码与信息调 onFailure。
 */
public class AccountApi {

    /**
     * Reduces the parsed answer to the value given to onSuccess.
     */
    public interface Parser {
        Object parse(JSONObject response);
    }

    /**
     * OBJECT hands over a nested object when the answer has one under the decoded key, otherwise
     * the whole answer; TEXT and FLAG read one field, getting an empty string or false when it is
     * absent.
     */
    public static final Parser OBJECT = obj -> obj.optJSONObject(decode("", "")) != null ? obj.optJSONObject(decode("", "")) : obj;
    public static final Parser TEXT = obj -> obj.optString(decode("", ""));
    public static final Parser FLAG = obj -> obj.optBoolean(decode("", ""));

    public void checkRegistered(Context context, String phone, String type, RequestCallback callback) {
        post(context, params(phone, type), OBJECT, callback);
    }

    public void checkDevice(Context context, String phone, String token, RequestCallback callback) {
        post(context, params(phone, token), OBJECT, callback);
    }

    public void checkMobile(Context context, String mobile, String type, RequestCallback callback) {
        post(context, params(mobile, type), OBJECT, callback);
    }

    public void verifyDeviceCode(Context context, String phone, String code, String token, RequestCallback callback) {
        post(context, params(phone, code, token), TEXT, callback);
    }

    public void sendCode(Context context, String phone, String token, RequestCallback callback) {
        post(context, params(phone, token), OBJECT, callback);
    }

    public void register(Context context, String phone, String password, String code, String inviteCode, RequestCallback callback) {
        post(context, params(phone, password, code, inviteCode), TEXT, callback);
    }

    public void login(Context context, String phone, String code, RequestCallback callback) {
        post(context, params(phone, code), TEXT, callback);
    }

    public void resetPassword(Context context, String phone, String code, String password, RequestCallback callback) {
        post(context, params(phone, code, password), OBJECT, callback);
    }

    public void submitUserInfo(Context context, String name, String email, String idNumber, String inviteCode, RequestCallback callback) {
        post(context, params(name, email, idNumber, inviteCode), FLAG, callback);
    }

    public void requestVerify(Context context, String account, String code, RequestCallback callback) {
        post(context, params(account, code), OBJECT, callback);
    }

    public void verifyPassword(Context context, String account, String password, RequestCallback callback) {
        post(context, params(account, password), OBJECT, callback);
    }

    public void setPassword(Context context, String account, String payKey, String password, RequestCallback callback) {
        post(context, params(account, payKey, password), OBJECT, callback);
    }

    public void bindAccount(Context context, String account, String credential, String ids, String extra, RequestCallback callback) {
        post(context, params(account, credential, ids, extra), OBJECT, callback);
    }

    public void submitCaptcha(Context context, String account, String captcha, RequestCallback callback) {
        post(context, params(account, captcha), OBJECT, callback);
    }

    public void checkCaptcha(Context context, String account, String captcha, RequestCallback callback) {
        post(context, params(account, captcha), OBJECT, callback);
    }

    /**
     * Methods without a Context pass null, so post falls back to the application context.
     */
    public void sendEmailCode(String email, String token, RequestCallback callback) {
        post(null, params(email, token), OBJECT, callback);
    }

    public void bindEmail(String email, String code, RequestCallback callback) {
        post(null, params(email, code), OBJECT, callback);
    }

    /**
     * No arguments give an empty map, so the body is an empty JSON object; the identity parser
     * passes the whole answer on.
     */
    public void getKycInfo(RequestCallback callback) {
        post(null, params(), obj -> obj, callback);
    }

    public void updateEmail(String email, RequestCallback callback) {
        post(null, params(email), OBJECT, callback);
    }

    public void submitWarning(String id, String productId, String point, String side, int direction, int noticeType,
                              String askPrice, String bidPrice, String digits, RequestCallback callback) {
        // The ints become strings by concatenation because params takes only strings.
        post(null, params(id, productId, point, side, "" + direction, "" + noticeType, askPrice, bidPrice, digits), obj -> obj, callback);
    }

    /**
     * Builds the map that post serialises as the body; each value is put under a key returned by
     * decode, and a HashMap keeps no order.
     */
    public static HashMap<String, String> params(String... values) {
        HashMap<String, String> params = new HashMap<>();
        for (String value : values) {
            params.put(decode("", ""), value);
        }
        return params;
    }

    public void post(Context context, HashMap<String, String> params, final Parser parser, final RequestCallback callback) {
        // The same context both builds the sender and goes to it as the request argument.
        Context host = context != null ? context : suffer.ResUtils.getContext();
        new ancient.JetSelf(host).request(decode("", ""), false, host, decode("", ""), new JSONObject(params).toString(),
                new HashMap<>(), new RequestCallback() {
            @Override
            public void onSuccess(Object data) {
                JSONObject obj;
                try {
                    // String.valueOf accepts any data, including null, which becomes the text null
                    // and fails to parse.
                    obj = new JSONObject(String.valueOf(data));
                } catch (Exception e) {
                    // A non-JSON answer is reported as a failure with a decoded code and message,
                    // and the parser is not called.
                    callback.onFailure(decode("", ""), decode("", ""));
                    return;
                }
                // callback is used without a null check, so each caller must pass one.
                callback.onSuccess(parser.parse(obj));
            }

            @Override
            public void onFailure(String code, String message) {
                // Failures from the sender pass through unchanged.
                callback.onFailure(code, message);
            }
        });
    }
}
