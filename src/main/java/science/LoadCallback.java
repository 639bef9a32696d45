package science;

/**
 * {@link ConfigCallback} 的另一个名字（领券请求前先取会话）：成功给一个整数，失败给状态码与信息。
 */
public interface LoadCallback extends ConfigCallback {
}
