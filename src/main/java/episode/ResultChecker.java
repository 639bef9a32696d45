package episode;

import org.json.JSONObject;

/** Whether an answer is JSON whose status code is the success code. */
public class ResultChecker {

    public static boolean isSuccess(String response) {
        if (!JsonHelper.isWrapped(response)) {
            return false;
        }
        try {
            return new JSONObject(response).optString(newly.StringDecoder.decode("", "")).equals(newly.StringDecoder.decode("", ""));
        } catch (Exception e) {
            return false;
        }
    }
}
