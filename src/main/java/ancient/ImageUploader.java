/*
 * Uploads a local image file: upload hands highly.ClassicJacket the context, an empty parameter
 * map, a File built from path, and the callback, with no JSON body involved.
 */
package ancient;

import android.content.Context;

import highly.ByMexican;
import highly.ClassicJacket;

import java.io.File;
import java.util.HashMap;

/**
 * 页面请求对象 ancient.JetSelf 在调用方用的名字下。
 */
public class ImageUploader extends ApiClient {

    public ImageUploader(Context context) {
        super(context);
    }

    public void upload(Context context, String path, ByMexican callback) {
        new ClassicJacket(newly.JetSelf.ventrodorsal("", "")).lanital(context, newly.JetSelf.ventrodorsal("", ""), new HashMap<>(), new File(path), callback);
    }
}
