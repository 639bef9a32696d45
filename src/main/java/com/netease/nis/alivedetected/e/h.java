/*
 * Builds the crash report for the SDK's crash handler as a map of two JSON strings: "head" holds
 * report metadata and "data" holds app, crash, machine and user details. No start report is built,
 * and interceptHandleException decides from the stack text which crashes are handled. Fields d, c
 * and b are read when the report is built, so they must be set beforehand for start time, device
 * id and user id to appear.
 */
package com.netease.nis.alivedetected.e;

import android.annotation.SuppressLint;
import android.os.Build;
import android.text.TextUtils;

import com.netease.nis.basesdk.Logger;
import com.netease.nis.crashreport.BaseNdkHandler;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class h extends BaseNdkHandler {
    /**
     * Written to STARTTIME unchanged, and it is 0 if never set.
     */
    public long d;
    public String c;
    public String b;
    public static boolean a;

    @Override
    public Map<String, String> buildStartInfo() {
        return null;
    }

    @Override
    public Map<String, String> buildCrashInfo(String crashInfo) {
        JSONObject reportObjectHead = new JSONObject();
        JSONObject reportObjectData = new JSONObject();
        JSONObject machineInfo = new JSONObject();
        JSONObject extraInfo = new JSONObject();
        try {
            reportObjectHead.put("version", "1.0.1");
            reportObjectHead.put("appid", "");
            reportObjectHead.put("uploadtime", System.currentTimeMillis());
            reportObjectHead.put("isencoded", 0);
            reportObjectData.put("appname", "");
            reportObjectData.put("version", "3.2.3");
            reportObjectData.put("packagename", "com.netease.nis.alivedetected");
            reportObjectData.put("tag", "");
            reportObjectData.put("exceptiontype", "exception");
            reportObjectData.put("crashinfo", crashInfo);
            machineInfo.put("", Build.VERSION.CODENAME);
            machineInfo.put("OSVERSION", Build.VERSION.RELEASE);
            machineInfo.put("STARTTIME", d);
            machineInfo.put("CRASHTIME", System.currentTimeMillis());
            // org.json drops a key whose value is null, so DEVICEID is missing while c is unset.
            machineInfo.put("DEVICEID", c);
            machineInfo.put("FINGERPRINT", Build.FINGERPRINT);
            machineInfo.put("MANUFACTURER", Build.MANUFACTURER);
            machineInfo.put("DEVICE", Build.DEVICE);
            machineInfo.put("MODEL", Build.MODEL);
            machineInfo.put("", TextUtils.join(",", Build.SUPPORTED_ABIS));
            // Machine and extra info are nested as JSON strings rather than objects, so a reader
            // must parse them a second time.
            reportObjectData.put("machineInfo", machineInfo.toString());
            extraInfo.put("UserId", TextUtils.isEmpty(b) ? "" : b);

            reportObjectData.put("extraInfo", extraInfo.toString());
        } catch (JSONException e) {
            // The exception is only logged, and the objects filled so far are still returned
            // because the map is built after the catch.
            Logger.e(e.getMessage());
        }

        Map<String, String> reportMap = new HashMap<>();
        reportMap.put("head", reportObjectHead.toString());
        reportMap.put("data", reportObjectData.toString());
        return reportMap;
    }

    @Override
    public boolean interceptHandleException(String crashStack) {
        // Intercept crashes whose stack mentions neither this SDK's package nor its native libraries
        return !(crashStack.contains("com.netease.nis.alivedetected.") ||
                crashStack.contains("libnenn.so") || crashStack.contains("libalive_detected.so"));
    }

    /**
     * Holder class: the h instance is created when this class is first initialized, and JVM class
     * initialization makes sure there is a single instance without any locking.
     */
    public static class a {
        @SuppressLint("StaticFieldLeak")
        public static final h a = new h();
    }
}
