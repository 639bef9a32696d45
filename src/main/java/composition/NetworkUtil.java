package composition;

/**
 * 网络状态：NetworkUtils 在这些调用方的名字下。
 */
public class NetworkUtil extends NetworkUtils {
}
