/*
 * Gives back the text unchanged, or an empty string for null.
 */
package theory;

/**
 * 资源文字的转换：界面语言与资源语言相同时原样返回。
 */
public class TextConverter {

    public static String convert(String text) {
        return text == null ? "" : text;
    }
}
