package quit;

/**
 * 把文本读成整数：{@link NumberUtils} 的 parseIntSafe 在这些调用方的名字下。
 */
public class NumberParser extends NumberUtils {

    public static int toInt(String str) { return parseIntSafe(str); }
}
