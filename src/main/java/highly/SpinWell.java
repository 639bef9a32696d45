package highly;

/** The build facts under the names the obfuscated callers use: see util.BuildInfo. */
public class SpinWell {

    /** The build number (cached data is kept per build). */
    public static int helix() {
        return util.BuildInfo.buildNumber;
    }

    /** The environment the build talks to. */
    public static String hula() {
        return util.BuildInfo.environment;
    }

    public static String munich() {
        return util.BuildInfo.buildTag;
    }
}
