package suffer;

/**
 * 资源工具 {@link ResUtils} 在这些调用方的名字下（取字符串、格式化字符串）。
 */
public class StringRes extends ResUtils {
}
