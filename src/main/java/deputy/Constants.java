/*
 * uploadPath is computed once, when the class loads, by StringDecoder.decode.
 */
package deputy;

/**
 * 服务器上的路径（隐藏的字符串，所以为空）。
 */
public class Constants {
    public static String uploadPath = newly.StringDecoder.decode("", "");
}
