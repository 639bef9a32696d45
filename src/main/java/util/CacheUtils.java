/*
 * Keeps small JSON-array caches as files under the app's private files directory, with each entry
 * a JSON object that has an "id" field. Every item operation reads the whole file through
 * readCacheFile, parses it into a JSONArray, changes the array in memory and writes the full array
 * back through saveJson. Nothing here synchronizes calls, so concurrent edits of one file can
 * overwrite each other. readFile and writeFile do the raw text I/O for any directory. JSON and I/O
 * errors are printed and swallowed, so callers get a default result instead of an exception.
 */
package util;

import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.app.nhjy_mj.NHJYApp;
import dry.KeyValue;
import dry.ListModel;

public class CacheUtils {

    public static String tag = "CacheUtils";
    /**
     * Built once, when the class is first loaded, from the files directory of the context
     * NHJYApp.getContext returns; every item method reads and writes below this directory.
     */
    public static String cacheDir = NHJYApp.getContext().getFilesDir().getPath() + "/cache";
    /**
     * File names passed as fileName to the item methods below, each resolved inside cacheDir.
     */
    public static String newsCacheFile = "newsCacheFile.json";
    public static String targetCacheFile = "myTargetCacheFile.json";
    public static String tripCacheFile = "myTripCacheFile.json";
    public static String report2File = "myReport2File.json";
    public static String report3File = "myReport3File.json";
    public static String customerFile = "myCustomerFile.json";
    public static String bussinessFile = "myBussiessFile.json";
    public static String projectCacheFile = "myProjectCacheFile.json";
    public static String projectCacheFile2 = "myProjectCacheFile2.json";


    /**
     * Creates missing parent directories and the file, then overwrites the whole file with
     * mContent encoded in the platform default charset.
     */
    public static void writeFile(String path, String fileName, String mContent) {

        File dir = new File(path);
        File file = new File(path + "/" + fileName);
        Log.d(tag, "writeFile::" + file.getPath());
        Log.d(tag, "mContent::" + mContent);

        FileOutputStream outStream = null;
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            if (!file.exists()) {
                Log.d(tag, "创建文件！！！");
                file.createNewFile();
            }
            // Content of length 0 or 1 is not written, so the file keeps whatever it held (or
            // stays empty if just created); "[]" is two characters and does get written.
            if (mContent.length() > 1) {
                Log.d(tag, "保存文件到sd卡指定路径！！！" + file.getPath() + ", " + file.exists());
                outStream = new FileOutputStream(file);
                outStream.write(mContent.getBytes());
                outStream.flush();
                // The stream is closed here and again in finally; closing a FileOutputStream twice
                // is harmless, and finally covers a failed write.
                outStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Removes the stored entries whose "id" equals mContent's "id", compared as longs, then
     * rewrites the file.
     */
    public static void deleteItem(String fileName, JSONObject mContent) {
        String cacheStr = CacheUtils.readCacheFile(fileName).trim();
        if (!naturally.CommonUtil.isBlank(cacheStr)) {
            JSONArray array = null;
            try {
                array = new JSONArray(cacheStr);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.optJSONObject(i);
                    if (obj.getLong("id") == (mContent.getLong("id"))) {
                        // Removing shifts later entries down one index while i still advances.
                        array.remove(i);
                    }
                }
                CacheUtils.saveJson(fileName, array.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // A missing or blank cache is replaced by an empty array, so the file exists
            // afterwards.
            JSONArray array = new JSONArray();
            CacheUtils.saveJson(fileName, array.toString());
        }
    }

    /**
     * Rebuilds the array, putting mContent in place of every entry whose "id" matches, and returns
     * whether any matched.
     */
    public static boolean updateItem(String fileName, JSONObject mContent) {
        String cacheStr = CacheUtils.readCacheFile(fileName).trim();
        if (!naturally.CommonUtil.isBlank(cacheStr)) {
            JSONArray array = null;
            try {
                array = new JSONArray(cacheStr);
                JSONArray array1 = new JSONArray();
                boolean found = false;
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.optJSONObject(i);
                    if (obj.getLong("id") == (mContent.getLong("id"))) {
                        array1.put(mContent);
                        found = true;
                    } else {
                        array1.put(array.opt(i));
                    }
                }
                // The file is rewritten even when nothing matched, leaving the same entries in the
                // same order.
                CacheUtils.saveJson(fileName, array1.toString());
                return found;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Reached when the cache is blank (nothing is written) or its JSON fails to parse.
        return false;
    }

    /**
     * Returns the file's text decoded as UTF-8, or "" if the file is missing or cannot be opened.
     */
    public static String readFile(String path, String fileName) {
        File file = new File(path + "/" + fileName);
        Log.d(tag, "readFile::" + file.getPath() + ", " + file.exists());
        if (!file.exists()) {
            return "";
        }
        FileInputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        try {
            inputStream = new FileInputStream(file);
            inputStreamReader = new InputStreamReader(inputStream, StandardCharsets.UTF_8);
            BufferedReader reader = new BufferedReader(inputStreamReader);
            StringBuffer sb = new StringBuffer();
            String text = null;
            try {
                while ((text = reader.readLine()) != null) {
                    // Each line gets a trailing "\n", so "[1]" on disk comes back as "[1]\n"; the
                    // cache callers trim this off.
                    sb.append(text).append("\n");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If reading fails midway, the lines read so far are still returned.
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (inputStreamReader != null) {
                    inputStreamReader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }


    /**
     * Same as the JSONObject overload, but takes the id to match from the KeyValue's
     * getLong("id").
     */
    public static void deleteItem(String fileName, KeyValue mContent) {
        String cacheStr = CacheUtils.readCacheFile(fileName).trim();
        if (!naturally.CommonUtil.isBlank(cacheStr)) {
            JSONArray array = null;
            try {
                array = new JSONArray(cacheStr);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.optJSONObject(i);
                    if (obj.getLong("id") == (mContent.getLong("id"))) {
                        array.remove(i);
                    }
                }
                CacheUtils.saveJson(fileName, array.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            JSONArray array = new JSONArray();
            CacheUtils.saveJson(fileName, array.toString());
        }
    }

    /**
     * Prepends mContent to the cached array unless the array already holds limit or more entries.
     */
    public static boolean addItemWithLimit(String fileName, JSONObject mContent, int limit) {
        String cacheStr = CacheUtils.readCacheFile(fileName).trim();
        try {
            // The id is stamped with the current time in milliseconds before the limit check, so
            // the caller's object is changed even when the add is refused.
            mContent.put("id", System.currentTimeMillis());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (!naturally.CommonUtil.isBlank(cacheStr)) {
            JSONArray array = null;
            try {
                array = new JSONArray(cacheStr);
                // With limit 3: three stored entries return false and nothing is written; two
                // stored entries give a new array of the new item followed by the two older ones.
                if (array.length() >= limit) {
                    return false;
                }
                JSONArray array1 = new JSONArray();
                array1.put(mContent);
                for (int i = 0; i < array.length(); i++) {
                    array1.put(array.opt(i));
                }
                CacheUtils.saveJson(fileName, array1.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            JSONArray array = new JSONArray();
            array.put(mContent);
            CacheUtils.saveJson(fileName, array.toString());
        }
        // Also true when the stored JSON failed to parse, though nothing was saved in that case.
        return true;
    }

    /**
     * Looks for an entry whose "id" equals the given id as a string, so a long id of 42 matches
     * "42".
     */
    public static boolean containsId(String fileName, String id) {
        boolean contains = false;
        String cacheStr = CacheUtils.readCacheFile(fileName).trim();
        Log.d(tag, "jsonStr::" + cacheStr);
        ListModel array = new ListModel();
        // A blank or unparseable cache leaves the list empty and the method returns false.
        if (!naturally.CommonUtil.isBlank(cacheStr)) {
            try {
                JSONArray jsonArray = new JSONArray(cacheStr);
                naturally.CommonUtil.parseInto(array, jsonArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        for (int i = 0; i < array.size(); i++) {
            KeyValue obj = array.get(i);
            if (obj != null && obj.getString("id").equals(id)) {
                contains = true;
                break;
            }
        }
        return contains;
    }


    public static void saveJson(String fileName, String json) {
        writeFile(cacheDir, fileName, json);
    }

    public static String readCacheFile(String fileName) {
        return readFile(cacheDir, fileName);
    }


}
