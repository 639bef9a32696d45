package composition;

/**
 * 网络状态的另一个名字：各成员转交 {@link NetworkUtils}。
 */
public class JetSelf {

    public static boolean hula() { return NetworkUtils.isConnected(); }

    public static boolean munich() { return NetworkUtils.isConnected(); }
}
