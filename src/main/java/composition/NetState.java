package composition;

/**
 * 网络状态：{@link NetworkUtils} 在提现记录页处的名字。
 */
public class NetState extends NetworkUtils {
}
