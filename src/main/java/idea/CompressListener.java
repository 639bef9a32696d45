/*
 * Progress callbacks for image compression: start, each compressed file, failure.
 */
package idea;

import java.io.File;

/**
 * 图片压缩的进度：开始、每张压好的文件、出错。
 */
public interface CompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
