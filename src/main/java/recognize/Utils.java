package recognize;

/**
 * 点击辅助 {@link ClickHelper} 在这些调用方的名字下（连点判断）。
 */
public class Utils extends ClickHelper {
}
