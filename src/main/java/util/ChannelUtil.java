/*
 * Works out install-source data: readChannelFromApk and getChannel take a channel name from a
 * marker entry inside the installed APK, while parse splits a query-style string of utm_* and
 * app_id pairs into static fields. Since parse is an instance method that writes static fields,
 * all instances and static readers share one set of values, which toString reports. Fields keep
 * their defaults until parse sees a matching key.
 */
package util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtil {
    /**
     * Default app id until parse reads an app_id pair.
     */
    public static String appId = "10";

    public static String medium = "";

    public static String content = "";
    public static String term = "";

    public static String campaign = "";
    public static String source = "";


    // Looks for an APK entry named META-INF/<key>_<channel> and returns the part after the first '_'
    public static String readChannelFromApk(Context context, String key) {
        ApplicationInfo appinfo = context.getApplicationInfo();
        String sourceDir = appinfo.sourceDir;
        Log.d("cztchannel", "sourceDir = " + sourceDir);

        String entryPrefix = "META-INF/" + key;
        Log.d("cztchannel", "sourceDir key = " + sourceDir);
        ZipFile zipfile = null;
        String ret = "";
        try {
            zipfile = new ZipFile(sourceDir);
            for (Enumeration<?> entries = zipfile.entries(); entries.hasMoreElements(); ) {
                ZipEntry entry = ((ZipEntry) entries.nextElement());
                String entryName = entry.getName();
                // Prefix match: the first entry starting with META-INF/ plus key wins, so a longer
                // key that begins with this key also matches.
                if (entryName.startsWith(entryPrefix)) {
                    ret = entryName;
                    break;
                }
            }
        } catch (IOException e) {
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (IOException e) {
                }
            }
        }
        // For entry "META-INF/cztchannel_abc_def", split[0] is "META-INF/cztchannel" and the
        // result is "abc_def", everything after the first '_'; if the key itself contains '_',
        // part of the key ends up in the result.
        String[] split = ret.split("_");
        // No match leaves ret as "", which splits to one element and falls through to "".
        if (split != null && split.length >= 2) {
            return ret.substring(split[0].length() + 1);
        }

        return "";
    }
    /**
     * Input without '&' or '=' changes nothing; a null input throws inside the try and is only
     * logged.
     */
    public void parse(String r){
        Log.i("ChannelUtil", "ChannelUtil data =" + r);
        try {
            if (r.contains("&") || r.contains("=")) {
                String rs1[] = r.split("&");
                // The first '&' segment becomes campaign by default, and a later utm_campaign pair
                // overrides it: "spring&utm_source=ads" gives campaign "spring" and source "ads".
                campaign = rs1[0];
                for (int k = 0; k < rs1.length; k++) {
                    if (rs1[k].contains("=") && rs1[k].split("=")[0].equals("utm_source")) {
                        if (rs1[k].split("=").length > 1) {
                            // Only the text between the first and second '=' is kept, so
                            // "utm_source=a=b" yields "a".
                            source = rs1[k].split("=")[1];
                        } else {
                            // A key with no value, as in "utm_source=", clears the field to "".
                            source = "";
                        }
                    }
                    if (rs1[k].contains("=") && rs1[k].split("=")[0].equals("utm_medium")) {
                        if (rs1[k].split("=").length > 1) {
                            medium = rs1[k].split("=")[1];
                        } else {
                            medium = "";
                        }
                    }
                    if (rs1[k].contains("=") && rs1[k].split("=")[0].equals("utm_campaign")) {
                        if (rs1[k].split("=").length > 1) {
                            campaign = rs1[k].split("=")[1];
                        } else {
                            campaign = "";
                        }
                    }
                    if (rs1[k].contains("=") && rs1[k].split("=")[0].equals("utm_content")) {
                        if (rs1[k].split("=").length > 1) {
                            content = rs1[k].split("=")[1];
                        } else {
                            content = "";
                        }
                    }
                    if (rs1[k].contains("=") && rs1[k].split("=")[0].equals("utm_term")) {
                        if (rs1[k].split("=").length > 1) {
                            term = rs1[k].split("=")[1];
                        } else {
                            term = "";
                        }
                    }
                    if (rs1[k].contains("=") && rs1[k].split("=")[0].equals("app_id")) {
                        if (rs1[k].split("=").length > 1) {
                            appId = rs1[k].split("=")[1];
                        } else {
                            appId = "";
                        }
                    }
                }
            }
            Log.i("ChannelUtil", "ChannelUtil data2 =" + this.toString());
        } catch (Exception e){
            Log.d("cztchannel", "getChannelInfo()" + "==" + "e" + "" + e.getMessage());
        }
    }

    @Override
    public String toString(){
        String s = "utm_source = " + source;
        s += "  utm_medium = " + medium;
        s += "  utm_campaign = " + campaign;
        s += "  utm_content = " + content;
        s += "  utm_term = " + term;
        s += "  app_id = " + appId;
        return s;
    }

    /**
     * Uses the channel from the APK marker entry named with "cztchannel", else the fixed default
     * string.
     */
    public String getChannel(Context context) {

        String channel = ChannelUtil.readChannelFromApk(context, "cztchannel");
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }

        return "umeng";
    }


}
