/*
 * Reads and writes text files under the app's files directory, falling back to bundled assets.
 * read(key) uses the cached file only when it is non-empty, passes JsonUtils.isJson and parses as
 * a JSON object. Otherwise it reads the asset of the same name through NativeAssetLoader. Asset
 * text that is not already a JSON object or array is decoded from Base64 as UTF-8. write(key,
 * text) stores into the same directory read consults, so a written JSON object then takes
 * precedence over the asset.
 */
package encourage.son.pepper.vs;

import android.util.Base64;
import android.util.Log;

import com.nhjy.nativebridge.NativeAssetLoader;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import suffer.AppHelper;

public class FileStore {

    public static String TAG = newly.StringDecoder.decode("", "");
    /**
     * Computed when the class loads, so AppHelper's context must be available before FileStore is
     * first used.
     */
    public static String cacheDir = AppHelper.getContext().getFilesDir().getPath() + newly.StringDecoder.decode("", "");

    /**
     * 是jsonObject
     *
     * @param content &#x6570;&#x636E;&#x5185;&#x5BB9;
     * @return 是jsonObject
     */
    public static boolean isJsonObject(String content) {
        try {
            JSONObject jsonObject = new JSONObject(content);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Text that isn't JSON goes to Base64.decode, which throws IllegalArgumentException on input
     * that isn't valid Base64 rather than returning it unchanged.
     */
    public static String decodeIfNeeded(String source) {
        if (isJsonObject(source) || isJsonArray(source)) {
            return source;
        } else {
            byte[] decodeValue = Base64.decode(source, Base64.DEFAULT);
            return new String(decodeValue, StandardCharsets.UTF_8);
        }
    }

    /**
     * 读取文件
     *
     * @param dir  文件路径
     * @param file 文件名
     * @return 文件内容
     */
    public static String readFile(String dir, String file) {
        File f = new File(dir + newly.StringDecoder.decode("", "") + file);
        Log.d(TAG, newly.StringDecoder.decode("", "") + f.getPath() + newly.StringDecoder.decode("", "") + f.exists());
        // A missing file gives an empty string, which read() treats as a cache miss.
        if (!f.exists()) {
            return "";
        }

        FileInputStream inputStream = null;
        InputStreamReader reader = null;
        try {
            inputStream = new FileInputStream(f);
            reader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            BufferedReader bufferedReader = new BufferedReader(reader);
            StringBuffer sb = new StringBuffer();
            String line;
            try {
                while ((line = bufferedReader.readLine()) != null) {
                    // Every line, the last included, gets a newline appended, so the result ends
                    // with one; read() trims it off.
                    sb.append(line).append("\n");
                }
            } catch (IOException e) {
                // 读取出错时返回已读到的内容
            }
            return sb.toString();
        } catch (IOException e) {
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
            }
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
            }
        }


        return "";
    }

    /**
     * 读asset
     *
     * @param key &#x952E;
     * @return string
     */
    public static String readAsset(String key) {
        // Lines are joined with no separator, so Base64 or JSON spread over several lines becomes
        // one string before decoding. A read failure keeps whatever was read so far, possibly
        // nothing.
        Reader reader = null;
        InputStreamReader assetsReader = null;
        StringBuilder buffer = new StringBuilder();
        try {
            assetsReader = new InputStreamReader(NativeAssetLoader.openAsset(AppHelper.getContext().getResources().getAssets(), key));
            reader = new BufferedReader(assetsReader);
            String line = null;
            try {
                while ((line = ((BufferedReader) reader).readLine()) != null) {

                    buffer.append(line);

                }
            } catch (Exception e) {
            }
        } catch (Exception e) {
        } finally {
            try {
                if (assetsReader != null) {
                    assetsReader.close();
                    assetsReader = null;
                }
                if (reader != null) {
                    ((BufferedReader) reader).close();
                    reader = null;
                }
            } catch (IOException e) {
            }
        }
        String content = buffer.toString();
        return decodeIfNeeded(content);
    }

    /**
     * 写文件
     *
     * @param dirPath 文件路径
     * @param name    文件名
     * @param text    文件内容
     */
    public static void writeFile(String dirPath, String name, String text) {
        File dir = new File(dirPath);
        File f = new File(dirPath + newly.StringDecoder.decode("", "") + name);
        Log.d(TAG, newly.StringDecoder.decode("", "") + f.getPath());
        FileOutputStream out = null;
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            if (!f.exists()) {
                Log.d(TAG, newly.StringDecoder.decode("", ""));
                f.createNewFile();
            }
            // Text of length 0 or 1 is not written, which leaves an existing file unchanged or a
            // newly created one empty.
            if(text.length() > 1){
                Log.d(TAG, newly.StringDecoder.decode("", "") + f.getPath() + newly.StringDecoder.decode("", "") + f.exists());
                out = new FileOutputStream(f);
                // getBytes() uses the platform default charset, UTF-8 on Android, which matches
                // readFile's decoder.
                out.write(text.getBytes());
                out.flush();
                out.close();
            }
        } catch (IOException e) {
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static String read(String key) {
        Log.d(TAG, newly.StringDecoder.decode("", ""));
        // Trimming removes the trailing newline readFile adds.
        String data = readCache(key).trim();
        if (data.length() < 1 || !episode.JsonUtils.isJson(data)) {
            Log.d(TAG, newly.StringDecoder.decode("", ""));
            data = readAsset(key);

        } else {
            // The cached text must also parse as a JSONObject, so a cached JSON array falls back
            // to the asset as well.
            try {
                JSONObject json = new JSONObject(data);
            } catch (JSONException ex) {
                Log.d(TAG, newly.StringDecoder.decode("", ""));
                data = readAsset(key);
            }
        }
        return data;
    }

    public static void write(String key, String text) {
        writeFile(cacheDir, key, text);
    }

    public static String readCache(String key) {
        return readFile(cacheDir, key);
    }

    public static boolean isJsonArray(String arrayData) {
        try {
            JSONArray jsonArray = new JSONArray(arrayData);
            return true;
        } catch (JSONException e) {
            return false;
        }
    }
}
