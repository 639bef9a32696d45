/*
 * Works out a channel string for the app and parses channel metadata into shared fields.
 * getChannel first asks findEntry, which scans the installed APK's zip entries for a name starting
 * with a prefix built from a key. It then falls back to ChannelConfig, and finally to a string
 * resource. parseChannel splits a metadata string into key/value fragments and writes the values
 * into six public static fields, which toString joins with fixed labels. Because the fields are
 * static, every instance shares them, and a parse done through one instance is seen by all others.
 */
package symbol;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import highly.ChannelConfig;

import hyh.ph.bn.R;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import suffer.ResUtils;

public class ChannelHelper {

    public static final String CHANNEL_KEY = newly.StringDecoder.decode("", "");
    public static final String ENTRY_PREFIX = newly.StringDecoder.decode("", "");

    /**
     * Starts empty and keeps its last parsed value, because parseChannel only overwrites a field
     * when a matching key appears.
     */
    public static String channelName = "";
    
    public static String channelSource = "";
    
    public static String channelId = "";
    
    public static String channelExtra = "";

    public static String channelTag = "";
    
    /**
     * Unlike the other fields, this one starts from a decoded default rather than an empty string.
     */
    public static String channelMark = newly.StringDecoder.decode("", "");

    /**
     * 获得渠道号
     *
     * @param context 上下文
     * @return 渠道号
     */
    public String getChannel(Context context) {
        // The APK entry wins over ChannelConfig, and ChannelConfig is consulted only when the
        // entry lookup returns empty.
        String Channel = findEntry(context, CHANNEL_KEY);
        if (TextUtils.isEmpty(Channel)) {
            Channel = ChannelConfig.getInstance().getChannel();
        }
        if (!TextUtils.isEmpty(Channel)) {
            return Channel;
        } else {
            // Reached only when both sources give an empty or null string, so the caller always
            // gets a non-empty value as long as the resource is non-empty.
            return ResUtils.getString(R.string.umeng_default);
        }
    }

    /**
     * 从APK中读取渠道号
     *
     * @param context 上下文
     * @param key     渠道号关键字
     * @return 渠道号
     */
    public static String findEntry(Context context, String key) {
        String channel = "";
        // sourceDir is the path of the installed base APK, which is opened directly as a zip
        // archive.
        String apkPath = context.getApplicationInfo().sourceDir;
        spiritual.LogHelper.log( newly.StringDecoder.decode("", "") + apkPath);
        String entraName = newly.StringDecoder.decode("", "") + key;
        spiritual.LogHelper.log(newly.StringDecoder.decode("", "") + apkPath);

        ZipFile zipFile = null;

        try {
            // Any IOException while opening or enumerating is swallowed, leaving channel empty, so
            // the method returns "" instead of throwing.
            zipFile = new ZipFile(apkPath);
            Enumeration<?> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                // Only the first matching entry in enumeration order is used; later entries with
                // the same prefix are ignored.
                if (entryName.startsWith(entraName)) {
                    channel = entryName;
                    break;
                }
            }
        } catch (IOException ignored) {
        } finally {
            // Closing happens in finally so the archive is released on both the match and the
            // failure paths; a close error is ignored.
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException ignored) {
                }
            }
        }
        // split takes a regular expression and drops trailing empty pieces, so an empty channel or
        // a name ending in the separator gives fewer than two pieces and yields "".
        String[] split = channel.split(newly.StringDecoder.decode("", ""));
        if (split != null && split.length >= 2) {
            // Returns everything after the first piece plus one character, so the rest of the
            // name, including later separators, is kept; with a one-character separator, a name
            // made of prefix, separator and value returns the value.
            return channel.substring(split[0].length() + 1);
        }
        return "";
    }

    // 解析元数据中的键值对到各渠道字段
    public void parseChannel(String wMetaData) {
        Log.i(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", "")+wMetaData);
        try {
            // Without the outer delimiter, no field is touched and only the summary is logged.
            if(wMetaData.contains(newly.StringDecoder.decode("", ""))){
                String[] apps = wMetaData.split(newly.StringDecoder.decode("", ""));
                // The first fragment is taken as the id by default, and a keyed id fragment later
                // in the loop overrides it.
                channelId = apps[0];
                for (int i=0;i<apps.length;i++) {
                    if(apps[i].contains(newly.StringDecoder.decode("", ""))){
                        // Each fragment is split again and its first piece compared to a fixed
                        // key; a key with nothing after it clears the field to "", and fragments
                        // with unknown keys are skipped.
                        if(apps[i].split(newly.StringDecoder.decode("", "") )[0].equals(newly.StringDecoder.decode("", "")))
                            if(apps[i].split(newly.StringDecoder.decode("", "")).length>1)
                                channelName = apps[i].split(newly.StringDecoder.decode("", ""))[1];
                            else
                                channelName = "";

                        if(apps[i].split(newly.StringDecoder.decode("", ""))[0].equals(newly.StringDecoder.decode("", "")))
                            if(apps[i].split(newly.StringDecoder.decode("", "")).length>1)
                                channelSource = apps[i].split(newly.StringDecoder.decode("", ""))[1];
                            else
                                channelSource = "";

                        if(apps[i].split(newly.StringDecoder.decode("", ""))[0].equals(newly.StringDecoder.decode("", "")))
                            if(apps[i].split(newly.StringDecoder.decode("", "")).length>1)
                                channelId = apps[i].split(newly.StringDecoder.decode("", ""))[1];
                            else
                                channelId = "";

                        // This key is the shared ENTRY_PREFIX constant rather than a locally
                        // decoded string.
                        if(apps[i].split(newly.StringDecoder.decode("", ""))[0].equals(ENTRY_PREFIX))
                            if(apps[i].split(newly.StringDecoder.decode("", "")).length>1)
                                channelExtra = apps[i].split(newly.StringDecoder.decode("", ""))[1];
                            else
                                channelExtra = "";

                        if(apps[i].split(newly.StringDecoder.decode("", ""))[0].equals(newly.StringDecoder.decode("", "")))
                            if(apps[i].split(newly.StringDecoder.decode("", "")).length>1)
                                channelTag = apps[i].split(newly.StringDecoder.decode("", ""))[1];
                            else
                                channelTag = "";

                        if(apps[i].split(newly.StringDecoder.decode("", ""))[0].equals(newly.StringDecoder.decode("", "")))
                            if(apps[i].split(newly.StringDecoder.decode("", "")).length>1)
                                channelMark = apps[i].split(newly.StringDecoder.decode("", ""))[1];
                            else
                                channelMark = "";
                    }
                }

            }
            Log.i(newly.StringDecoder.decode("", ""), newly.StringDecoder.decode("", "")+ toString());
        }catch (Exception e){
            // A null wMetaData fails at contains and ends up here, leaving all fields as they
            // were.
            spiritual.LogHelper.error(newly.StringDecoder.decode("", ""),newly.StringDecoder.decode("", "") + e.getMessage());
        }

    }


    @Override
    public String toString() {
        // Reads the static fields, so the result reflects the latest parse from any instance, in a
        // fixed order of name, source, id, extra, tag, mark.
        String wMetaData = "";
        wMetaData += newly.StringDecoder.decode("", "");
        wMetaData += channelName;
        wMetaData += newly.StringDecoder.decode("", "");
        wMetaData += channelSource;
        wMetaData += newly.StringDecoder.decode("", "");
        wMetaData += channelId;
        wMetaData += newly.StringDecoder.decode("", "");
        wMetaData += channelExtra;
        wMetaData += newly.StringDecoder.decode("", "");
        wMetaData += channelTag;
        wMetaData += newly.StringDecoder.decode("", "");
        wMetaData += channelMark;
        return wMetaData;
    }
}
