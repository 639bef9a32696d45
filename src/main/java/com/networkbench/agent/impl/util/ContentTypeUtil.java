/*
 * Conversion helpers shared across the agent; the only state is the mutable static
 * anrTimeoutMillis and one shared SecureRandom. Header maps, custom info and thread stacks become
 * Gson JSON, URLs become a host and a port, and integers, hex and text become fixed-size byte
 * arrays for the socket packet header. getTypeCode and getInfoArray read the AgentConfig
 * singleton.
 */
package com.networkbench.agent.impl.util;

import android.content.Context;
import android.os.Build;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.net.URI;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * Small helpers of the agent: headers, content types, URLs, dates, device and thread descriptions.
 */
public class ContentTypeUtil {

    private static final Pattern IPV4 = Pattern.compile("^(\\d{1,3})(\\.\\d{1,3}){3}$");
    private static final Random random = new SecureRandom();

    public static HashMap<String, String> formatHeaders(Map<String, List<String>> headers) {
        HashMap<String, String> map = new HashMap<String, String>();
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            // The values of one header are joined by commas, e.g. [a, b] gives "a,b"; a null key
            // is kept, since HashMap allows it.
            map.put(entry.getKey(), String.join(",", entry.getValue()));
        }
        return map;
    }

    // The media type without its parameters ("text/html; charset=utf-8" gives "text/html").
    public static String parseContentType(String header) {
        if (header == null) {
            return "";
        }
        int i = header.indexOf(';');
        // Without a semicolon the whole header is kept; trim drops the spaces around the type.
        return (i < 0 ? header : header.substring(0, i)).trim();
    }

    public static String parse(String header) {
        return parseContentType(header);
    }

    // A server Date header in milliseconds.
    public static long parseTime(String httpDate) throws java.text.ParseException {
        // A new formatter is made on each call because SimpleDateFormat can't be shared between
        // threads; Locale.US makes the day and month names parse as English.
        return new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).parse(httpDate).getTime();
    }

    public static String getHost(String url) {
        try {
            // getHost is null for relative or host-less URIs, which gives ""; a malformed URL
            // makes URI.create throw IllegalArgumentException, which also gives "".
            String host = URI.create(url).getHost();
            return host == null ? "" : host;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static int getPort(String url) {
        try {
            URI uri = URI.create(url);
            if (uri.getPort() != -1) {
                return uri.getPort();
            }
            return "https".equalsIgnoreCase(uri.getScheme()) ? 443 : 80;
        } catch (RuntimeException e) {
            return 80;
        }
    }

    public static boolean isIpAddress(String host) {
        // Any string containing a colon is taken as an IPv6 literal without further checks; null
        // is false.
        return host != null && (IPV4.matcher(host).matches() || host.indexOf(':') >= 0);
    }

    public static String getDeviceInfo(Context context, boolean full) {
        String info = Build.MANUFACTURER + ' ' + Build.MODEL + ' ' + Build.VERSION.RELEASE;
        return full && context != null ? info + ' ' + context.getPackageName() : info;
    }

    public static JsonArray getThreadInfo() {
        JsonArray threads = new JsonArray();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            JsonArray one = new JsonArray();
            // Each live thread becomes [id, name, state], e.g. [1, "main", "RUNNABLE"]; only the
            // keys of Thread.getAllStackTraces are read.
            one.add(new JsonPrimitive(thread.getId()));
            one.add(new JsonPrimitive(thread.getName()));
            one.add(new JsonPrimitive(thread.getState().name()));
            threads.add(one);
        }
        return threads;
    }

    // At most maxLines frames of the throwable and its causes.
    public static StringBuilder getStackTrace(int maxLines, Throwable throwable) {
        StringBuilder sb = new StringBuilder(throwable.toString());
        int lines = 0;
        // lines counts frames across the whole cause chain and skips the Caused by lines. With
        // maxLines 2 and a throwable of one frame whose cause has three, the output holds one
        // frame, a Caused by line and one more frame.
        for (Throwable t = throwable; t != null && lines < maxLines; t = t.getCause()) {
            if (t != throwable) {
                sb.append("\nCaused by: ").append(t);
            }
            for (StackTraceElement e : t.getStackTrace()) {
                if (++lines > maxLines) {
                    break;
                }
                sb.append("\n\tat ").append(e);
            }
        }
        return sb;
    }

    // Dotted version numbers compared part by part.
    public static boolean isNewerVersion(String candidate, String current) {
        String[] a = candidate.split("\\.");
        String[] b = current.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            // A missing part counts as 0, so "1.2" against "1.2.0" is false, and each non-digit
            // character becomes 0, so "3b" reads as 30. An empty part or one too large for int
            // throws NumberFormatException.
            int x = i < a.length ? Integer.parseInt(a[i].replaceAll("\\D", "0")) : 0;
            int y = i < b.length ? Integer.parseInt(b[i].replaceAll("\\D", "0")) : 0;
            // The first differing part decides: "1.10" against "1.9" compares 10 with 9 and
            // returns true.
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    // Addresses that name no host to look up: IP literals.
    public static boolean isIgnoredType(String host) {
        return isIpAddress(host);
    }

    public static JsonObject toJsonObject(Map<String, String> map) {
        JsonObject json = new JsonObject();
        for (Map.Entry<String, String> e : map.entrySet()) {
            json.add(e.getKey(), new JsonPrimitive(e.getValue()));
        }
        return json;
    }

    public static Random getRandom() {
        return random;
    }

    // The main thread counts as not responding after this long in one message.
    public static int anrTimeoutMillis = 5000;

    public static int getTimeoutMillis() {
        return anrTimeoutMillis;
    }

    // The stacks of an ANR are sampled over its timeout.
    public static int getSampleDurationMillis() {
        return anrTimeoutMillis;
    }

    public static SecureRandom newSecureRandom() {
        return new SecureRandom();
    }

    public static String getContentType() {
        return "application/json";
    }

    // 1 while the app is in the foreground.
    public static int getStatusCode() {
        android.app.ActivityManager.RunningAppProcessInfo info = new android.app.ActivityManager.RunningAppProcessInfo();
        // getMyMemoryState fills the record for this process; any importance other than
        // foreground, visible included, gives 0.
        android.app.ActivityManager.getMyMemoryState(info);
        return info.importance == android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ? 1 : 0;
    }

    public static int getTypeCode() {
        return NetworkUtils.getNetworkType(AgentConfig.getInstance().getContext());
    }

    // What the app added to its reports, as [key, value] pairs.
    public static JsonArray getInfoArray() {
        JsonArray array = new JsonArray();
        for (Map.Entry<String, Object> entry : AgentConfig.getInstance().getCustomInfo().entrySet()) {
            JsonArray pair = new JsonArray();
            pair.add(new JsonPrimitive(entry.getKey()));
            // Values go through String.valueOf, so a null value appears as "null".
            pair.add(new JsonPrimitive(String.valueOf(entry.getValue())));
            array.add(pair);
        }
        return array;
    }

    public static JsonObject toJson(Map<String, Object> map) {
        JsonObject json = new JsonObject();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            json.addProperty(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return json;
    }

    public static JsonObject toJson(HashMap<String, JsonObject> map) {
        JsonObject json = new JsonObject();
        for (Map.Entry<String, JsonObject> entry : map.entrySet()) {
            json.add(entry.getKey(), entry.getValue());
        }
        return json;
    }

    // Each thread as [id, name, its stack].
    public static JsonArray toJsonArray(Map<Thread, StackTraceElement[]> stacks) {
        JsonArray threads = new JsonArray();
        // A null map gives an empty array instead of failing.
        if (stacks == null) {
            return threads;
        }
        for (Map.Entry<Thread, StackTraceElement[]> entry : stacks.entrySet()) {
            StringBuilder stack = new StringBuilder();
            for (StackTraceElement element : entry.getValue()) {
                stack.append(element).append('\n');
            }
            JsonArray thread = new JsonArray();
            thread.add(new JsonPrimitive(entry.getKey().getId()));
            thread.add(new JsonPrimitive(entry.getKey().getName()));
            thread.add(new JsonPrimitive(stack.toString()));
            threads.add(thread);
        }
        return threads;
    }

    public static String encode(String text, boolean wrap) {
        // null gives ""; any other text becomes the single-line Base64 of its UTF-8 bytes.
        return text == null ? "" : Base64Codec.encode(text);
    }

    // Names the app gives its actions and attributes: not empty, at most 256 characters.
    public static boolean isValidKey(String key) {
        return key != null && key.length() > 0 && key.length() <= 256;
    }

    // Attribute values: strings of at most 1024 characters, numbers and booleans.
    public static boolean isValidValue(Object value) {
        if (value instanceof String) {
            // A string passes at any length up to 1024, empty included; null and other types such
            // as lists fail.
            return ((String) value).length() <= 1024;
        }
        return value instanceof Number || value instanceof Boolean;
    }

    // Big-endian: the low `length` bytes of the value.
    public static byte[] intToBytes(int value, int length) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            // The i-th byte from the end takes bits 8i to 8i+7, so intToBytes(0x01020304, 2) gives
            // {0x03, 0x04}.
            bytes[length - 1 - i] = (byte) (value >>> (8 * i));
        }
        return bytes;
    }

    public static int bytesToInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            // Reads big-endian, so {0x03, 0x04} gives 772; with more than four bytes, the earliest
            // ones are shifted out of the int.
            value = (value << 8) | (b & 0xff);
        }
        return value;
    }

    public static byte[] hexToBytes(String hex) {
        if (hex == null) {
            return new byte[0];
        }
        // An odd-length string drops its last character, and a pair that isn't hex throws
        // NumberFormatException. Each pair parses as 0 to 255 before the cast, so "ff" becomes -1.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    public static String bytesToHex(byte[] bytes) {
        return AgentUtil.bytesToHex(bytes);
    }

    // The text's UTF-8 bytes cut or zero-padded to `length`.
    public static byte[] toFixedBytes(String text, int length) {
        byte[] fixed = new byte[length];
        if (text != null) {
            byte[] bytes = text.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            // Copying stops after length bytes, which may split a multi-byte character; shorter
            // text leaves the remaining bytes zero.
            System.arraycopy(bytes, 0, fixed, 0, Math.min(length, bytes.length));
        }
        return fixed;
    }
}
