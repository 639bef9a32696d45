package composition;

/**
 * 网络状态：NetworkUtils 在这些调用方的名字下。
 */
public class Network extends NetworkUtils {
}
