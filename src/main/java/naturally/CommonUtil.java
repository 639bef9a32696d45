/*
 * Static helpers used by the rest of the package. parseInto turns JSON (an array or a single
 * object) into a dry.ListModel of dry.KeyValue entries, and putJsonFields flattens each object's
 * fields into one entry. The other helpers are independent checks and formatters: blank and
 * JSON-shape tests, an alphanumeric test, digit and host masking, random strings, and a call-rate
 * check. That call-rate check keeps its state in the two static fields below, which every caller
 * shares.
 */
package naturally;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Log;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommonUtil {

    /**
     * Time in milliseconds of the previous isRapidCall; each call overwrites it, whether or not
     * that call counted as rapid. Zero means no call yet.
     */
    public static long lastCallTime = 0;
    /**
     * Calls closer together than this many milliseconds count as rapid.
     */
    public static long minIntervalMillis = 500;


    /**
     * 将json数据解析到列表中
     *
     * @param wishItem
     * @param object
     */
    public static void parseInto(dry.ListModel wishItem, Object object) {
        // Every exception in here is caught and dropped, so entries added before a failure stay in
        // wishItem and the caller gets no signal.
        try {
            JSONArray jsonArray = null;
            // A null object leaves jsonArray null and nothing is added. A single JSONObject
            // becomes a one-element array. Any other type gives an empty array, so again nothing
            // is added.
            if (object != null) {
                if (object instanceof JSONArray) {
                    jsonArray = (JSONArray) object;
                } else if (object instanceof JSONObject) {
                    jsonArray = new JSONArray();
                    jsonArray.put(object);
                } else {
                    jsonArray = new JSONArray();
                }
            }

            if (jsonArray != null) {
                int len = jsonArray.length();
                for (int i = 0; i < len; i++) {
                    Object item = jsonArray.opt(i);
                    // Each non-null element adds exactly one KeyValue. Scalars become its text,
                    // and an object's fields are flattened into it. An element of any other type,
                    // such as a nested array, still adds a KeyValue with nothing set.
                    if (item != null) {
                        dry.KeyValue gaussian = new dry.KeyValue();
                        if (item instanceof String) {
                            gaussian.setText((String) item);
                        } else if (item instanceof Integer) {
                            gaussian.setText(String.valueOf((Integer) item));
                        } else if (item instanceof Long) {
                            gaussian.setText(String.valueOf((Long) item));
                        } else if (item instanceof Boolean) {
                            // Booleans are stored as "1" for true and "0" for false, the same as
                            // in putJsonFields.
                            gaussian.setText((Boolean) item ? "1" : "0");
                        } else if (item instanceof Double) {
                            gaussian.setText(String.valueOf((Double) item));
                        } else if (item instanceof JSONObject) {
                            putJsonFields(gaussian, (JSONObject) item);
                        }
                        wishItem.add(gaussian);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 判断网络状态
     * @param context
     * @return
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context is treated as having a network, so the check never blocks callers that
        // lack one.
        if (context == null) return true;
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        // Returns true only when an active network exists and reports both connected and
        // available.
        if (activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断Obj是否为空
     * @param obj
     * @return
     */
    public static boolean isBlank(Object obj) {
        // Returns true for null, for "", or for an object whose toString is only whitespace. For
        // example, "  " gives true and Integer 0 gives "0", so false.
        if (obj == null || obj.equals("")) {
            return true;
        }
        String str = obj.toString();
        if (str.trim().equals("")) {
            return true;
        }
        return false;
    }

    public static boolean isJsonString(String str) {
        boolean flag = false;
        // This checks only the first and last characters, not the content. "{x}" passes and "[1,2"
        // fails, so callers still need to catch JSONException when parsing.
        if(str != null && str.length() >= 1) {
            //第一个符号必定为起始符、结尾符号必定为结束符才对
            if(str.startsWith("{") && str.endsWith("}")) {
                return true;
            } else if(str.startsWith("[") && str.endsWith("]")) {
                return true;
            }
        }
        // flag is never changed, so every input that fails the bracket checks returns false.
        return flag;
    }


    /**
     * 返回字符串是否是包含字母和数字的组合
     */
    public static boolean isAlphanumericMixed(String content) {
        // content must not be null. The result needs at least one digit, at least one letter, and
        // only ASCII letters and digits. "abc123" gives true, "abc" gives false, and "ab-12" gives
        // false.
        boolean flagDigit = false;//定义一个boolean值，用来表示是否包含数字
        boolean flagLetter = false;//定义一个boolean值，用来表示是否包含字母
        for (int i = 0; i < content.length(); i++) {
            if (Character.isDigit(content.charAt(i))) {   //用char包装类中的判断数字的方法判断每一个字符
                flagDigit = true;
            } else if (Character.isLetter(content.charAt(i))) {   //用char包装类中的判断字母的方法判断每一个字符
                flagLetter = true;
            }
        }
        // Character.isLetter also accepts non-ASCII letters, so the regex is what limits the
        // result to A-Z, a-z and 0-9.
        if(flagDigit && flagLetter && content.matches("^[a-zA-Z0-9]+$")) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * 对json遍历
     * @param gaussian
     * @param jsonObject
     */
    public static void putJsonFields(dry.KeyValue gaussian, JSONObject jsonObject) {
        // Nested objects are recursed into the same KeyValue with no key prefix, so a nested key
        // and an outer key with the same name both go to that one name. Arrays and other value
        // types are skipped.
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = jsonObject.opt(key);
            if (value instanceof String) {
                gaussian.put(key, (String) value);
            } else if (value instanceof Integer) {
                gaussian.put(key, String.valueOf((Integer) value));
            } else if (value instanceof Long) {
                gaussian.put(key, String.valueOf((Long) value));
            } else if (value instanceof Boolean) {
                gaussian.put(key, (Boolean) value ? "1" : "0");
            } else if (value instanceof Double) {
                gaussian.put(key, String.valueOf((Double) value));
            } else if (value instanceof JSONObject) {
                putJsonFields(gaussian, (JSONObject) value);
            }
        }
    }

    /**
     * 按长度对数字串做部分打码处理
     * @param pin
     * @return
     */

    public static String maskDigits(String pin) {
        // Keeps a few leading and trailing digits and turns the middle ones into "*". How many are
        // kept depends on the length. Null and one-character input both return "*". For "12345678"
        // (length 8), two are kept at each end, giving "12****78". An 11-digit string keeps 3 and
        // 4, so "13812345678" gives "138****5678".
        String sRet = "";

        if (pin == null) {
            pin = "";
        }

        int iLen = pin.length();
        if (iLen <= 1) {
            sRet = "*";
        } else if (iLen == 2) {
            // Each pattern masks a digit only if it has at least N digits before it and M digits
            // after it. Non-digit characters break those runs and are never masked. For length 2,
            // "12" gives "*2".
            sRet = replaceDigits(pin, "(?<=\\d{0})\\d(?=\\d{1})");
        } else if (iLen >= 3 && iLen <= 6) {
            sRet = replaceDigits(pin, "(?<=\\d{1})\\d(?=\\d{1})");
        } else if (iLen == 7) {
            sRet = replaceDigits(pin, "(?<=\\d{1})\\d(?=\\d{2})");
        } else if (iLen == 8) {
            sRet = replaceDigits(pin, "(?<=\\d{2})\\d(?=\\d{2})");
        } else if (iLen == 9) {
            sRet = replaceDigits(pin, "(?<=\\d{2})\\d(?=\\d{3})");
        } else if (iLen == 10) {
            sRet = replaceDigits(pin, "(?<=\\d{3})\\d(?=\\d{3})");
        } else if (iLen >= 11) {
            sRet = replaceDigits(pin, "(?<=\\d{3})\\d(?=\\d{4})");
        }
        return sRet;
    }

    /**
     * PIN码处理
     * @param pin
     * @return
     */
    public static String replaceDigits(String pin, String pattern) {
        // replaceAll checks the lookarounds against the unmodified input, so a digit that is
        // already masked still counts as context for its neighbours.
        return pin.replaceAll(pattern, "*");
    }

    /**
     * 判断是否快速频繁地调用接
     * @return
     */
    public static boolean isRapidCall() {
        // The first call sees a huge interval and returns false. An interval of 0 (same
        // millisecond) also returns false. If the previous call was at 1000 and this one at 1300,
        // the interval is 300 and the result is true.
        long interval = System.currentTimeMillis() - lastCallTime;
        lastCallTime = System.currentTimeMillis();
        return interval > 0 && interval < minIntervalMillis;
    }

    /**
     * 提取host 并稍微做下隐藏
     * @param url
     * @return
     */
    public static String maskHost(String url){
        try {
            URL mURL = new URL(url);
            String host=mURL.getHost();
            int port = mURL.getPort();

            // getPort returns -1 when the URL has no explicit port. A port that is present is
            // appended before masking, so it stays after the last dot.
            if (port != -1) {
                host += (":" + port);
            }
            //测试域名1
            Log.e("ACMECommonUtil", "失败域名11："+host);

            if(!TextUtils.isEmpty(host)){
                if(host.contains(".")){
                    int suffixStart = host.lastIndexOf(".");
                    int len = host.length();
                    // Math.max keeps the start index at or above 0 for short hosts: "ab.cn"
                    // becomes "******.cn".
                    host = host.substring(0, Math.max(0, suffixStart-3))+ "******"+ host.substring(suffixStart, len);
                }

                //测试域名2
                Log.e("ACMECommonUtil", "失败域名2222："+host);
                return host;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return "";
    }
    /**
     * 生成指定位数的字符串
     *
     * @param length 字符串长度
     * @return 组成字符串: 数字 & 大写字母，字符不重复
     */
    public static String randomString(int length) {
        // length must be at most 36, because each of the 36 characters can appear only once. Each
        // pick is random, and a duplicate makes the loop retry the same position by decrementing
        // i.
        String generateSource = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
        String rtnStr = "";
        char[] nonceChars = generateSource.toCharArray();

        for (int i = 0; i < length; i++) {
            char c = nonceChars[(int) (Math.random() * 36)];
            if (rtnStr.contains(String.valueOf(c))) {
                i--;
            } else {
                rtnStr += c;
            }
        }

        return rtnStr;
    }
}
