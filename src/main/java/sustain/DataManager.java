/*
 * Shared instance: clearCache empties the application's cache directory; shutdown closes the core
 * session through sustain.JetSelf with its subscription cleared.
 */
package sustain;

import java.io.File;

/**
 * 应用数据的管理：清除缓存目录里的文件；退出前关掉核心会话。
 */
public class DataManager {

    public static final DataManager instance = new DataManager();

    public static DataManager getInstance() {
        return instance;
    }

    public void clearCache() {
        delete(suffer.MainApplication.getInstance().getCacheDir());
    }

    /**
     * Depth-first: a directory's contents go before the directory itself, since File.delete fails
     * on a non-empty directory. Failed deletions are ignored, and the starting directory itself is
     * kept.
     */
    public final void delete(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                delete(file);
            }
            file.delete();
        }
    }

    public void shutdown() {
        JetSelf.reluctate().intersexuality(true);
    }
}
