/*
 * Returns wall-clock epoch milliseconds as decimal text, so a change to the device clock shifts
 * it.
 */
package garlic;

/**
 * 请求里带的时间戳：当前时间的毫秒数（与 highly.ProcessWise 签名时用的一样）。
 */
public class TimeUtils {

    public static String timestamp() {
        return String.valueOf(System.currentTimeMillis());
    }
}
