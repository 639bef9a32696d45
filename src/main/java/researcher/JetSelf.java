package researcher;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * {@link RequestHandler} under the names its callers use: hula is its typed post (postTyped), munich its
 * plain post; JetSelf_2 is its callback and SpinWell its parameters (munich creates them, ventrodorsal adds one).
 */
public class JetSelf extends RequestHandler {

    public JetSelf(FragmentActivity activity) {
        super(activity);
    }

    public JetSelf(Fragment fragment) {
        super(fragment);
    }

    public interface JetSelf_2 extends ResponseCallback {
    }

    public static class SpinWell extends RequestParams {

        public static SpinWell munich() {
            return new SpinWell();
        }

        public SpinWell ventrodorsal(String key, String value) {
            put(key, value);
            return this;
        }
    }

    public void hula(String baseUrl, String path, RequestParams params, Class<?> type, ResponseCallback callback) {
        postTyped(baseUrl, path, params, type, callback);
    }

    public void munich(String baseUrl, String path, RequestParams params, ResponseCallback callback) {
        post(baseUrl, path, params, callback);
    }
}
