/*
 * Uploads the local file upFile to path as a form that carries the user id and label, and reports
 * only success or failure to the Callback.
 */
package president;

import java.io.File;
import java.util.HashMap;

import highly.ByMexican;
import highly.ClassicJacket;

/**
 * 把用户的设置文件（upFile）传到服务器的 path 下（表单里带上用户 id 和标签）；结果交给 Callback。
 * downloadFile 是同一份设置从服务器取回时的文件名，随上传者一起记下。
 */
public class ConfigUploader {
    public String upFile;
    public String downloadFile;
    public String path;
    public String label;

    public ConfigUploader(String upFile, String downloadFile, String path, String label) {
        this.upFile = upFile;
        this.downloadFile = downloadFile;
        this.path = path;
        this.label = label;
    }

    public void upload(String userId, final Callback callback) {
        File file = new File(upFile);
        // A missing path or a directory fails at once, without any request.
        if (!file.isFile()) {
            callback.onFailure();
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        // Both keys come from StringDecoder; a null userId or label still goes into the map, since
        // HashMap accepts null values.
        params.put(newly.StringDecoder.decode("", ""), userId);
        params.put(newly.StringDecoder.decode("", ""), label);
        new ClassicJacket(newly.StringDecoder.decode("", "")).lanital(suffer.ResUtils.getContext(), path, params, file, new ByMexican() {
            @Override
            public void ventrodorsal(Object response) {
                callback.onSuccess();
            }

            @Override
            public void hula(String code, String message) {
                // The server's code and message are dropped, so the caller sees only onFailure.
                callback.onFailure();
            }
        });
    }

    public interface Callback {
        void onSuccess();

        void onFailure();
    }
}
