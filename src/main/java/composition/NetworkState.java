package composition;

/**
 * 网络状态：{@link NetworkUtils} 在这些调用方的名字下。
 */
public class NetworkState extends NetworkUtils {
}
