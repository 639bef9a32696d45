package department;

/**
 * 加载中的提示：{@link LoadingHelper} 在划转页处的名字。
 */
public class LoadingIndicator extends LoadingHelper {
}
