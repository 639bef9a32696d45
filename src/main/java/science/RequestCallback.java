package science;

/**
 * {@link JetSelf} 的另一个名字（等级券页重试前先取会话）：即 {@link ConfigCallback}，成功给一个整数，失败给状态码与信息。
 */
public interface RequestCallback extends ConfigCallback {
}
