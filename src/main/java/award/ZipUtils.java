/*
 * Compresses one file, or a whole directory tree, at sourcePath into a zip archive at zipPath. zip
 * opens the output stream and passes the source's parent directory and its own name to addEntry,
 * which calls itself for each child. Entry names are relative to that parent, so the archive root
 * is the source's own name. Any exception makes zip return false.
 */
package award;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class ZipUtils {

    /**
     * @param sourcePath 需要压缩的文件路径
     * @param zipPath    输出的Zip路径
     * @return 压缩成功返回 true，失败返回 false
     */
    public static boolean zip(String sourcePath, String zipPath) {
        Log.d(newly.StringCodec.decode("",""),sourcePath);
        try {
            //设置输出路径
            ZipOutputStream zos = new ZipOutputStream(
                    new FileOutputStream(zipPath));
            Log.d(newly.StringCodec.decode("",""),sourcePath);
            File logFilePath = new File(sourcePath);
            Log.d(newly.StringCodec.decode("",""),sourcePath);
            // The trailing separator lets addEntry rebuild the full path as parentDir + name. For
            // "/data/logs/app.txt" the parent is "/data/logs/", the name is "app.txt" and the
            // entry is "app.txt".
            addEntry(logFilePath.getParent() + File.separator,
                    logFilePath.getName(), zos);
            Log.d(newly.StringCodec.decode("",""),sourcePath);
            // finish writes the zip's central directory. close then releases the underlying file
            // stream.
            zos.finish();
            Log.d(newly.StringCodec.decode("",""),sourcePath);
            zos.close();
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static void addEntry(String parentDir, String name,
                                 ZipOutputStream zos) throws Exception {
        // With no stream, nothing is written and the call returns quietly.
        if (zos == null) {
            return;
        }

        File file = new File(parentDir + name);
        if (file.isFile()) {
            ZipEntry entry = new ZipEntry(name);
            FileInputStream fis = new FileInputStream(file);
            zos.putNextEntry(entry);
            // Copies in 100 KB chunks until read returns -1, writing only the count of bytes each
            // read filled.
            byte data[] = new byte[1024 * 100];
            int count = fis.read(data);
            while (count != -1) {
                zos.write(data, 0, count);
                count = fis.read(data);
            }
            Log.d(newly.StringCodec.decode("",""),newly.StringCodec.decode("",""));
            fis.close();
            zos.closeEntry();
        } else {
            String[] files = file.list();
            // An empty directory gets an entry whose name ends in the separator, so it still
            // appears in the archive.
            if (files.length <= 0) {
                zos.putNextEntry(new ZipEntry(name + File.separator));
                zos.closeEntry();
            }
            Log.d(newly.StringCodec.decode("",""),newly.StringCodec.decode("",""));
            // Each child keeps the same parentDir and extends the relative name. Child "2.txt" of
            // "logs" becomes entry "logs/2.txt".
            for (String s : files) {
                addEntry(parentDir, name + File.separator
                        + s, zos);
            }

        }
    }
}
