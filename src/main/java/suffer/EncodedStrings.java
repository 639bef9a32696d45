package suffer;

/**
 * 资源文字：{@link ResUtils} 在这些调用方的名字下（get）。
 */
public class EncodedStrings extends ResUtils {
}
