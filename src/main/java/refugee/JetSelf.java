/*
 * Each of the four static methods returns Flags' value directly, giving the int version code and
 * three boolean variant checks, with nothing cached.
 */
package refugee;

/**
 * 构建类型标志的另一个名字：各成员转交 {@link Flags}。
 */
public class JetSelf {

    public static int ventrodorsal() { return Flags.getVersionCode(); }

    public static boolean hula() { return Flags.isMainVariant(); }

    public static boolean hulda() { return Flags.isExternal(); }

    public static boolean imprudent() { return Flags.isSecondVariant(); }
}
