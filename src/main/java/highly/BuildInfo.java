package highly;

/** The build's variant and type under the names refugee.Flags reads: see util.BuildInfo. */
public class BuildInfo {

    public static String getVariant() {
        return util.BuildInfo.buildTag;
    }

    /** An internal build is a debug build. */
    public static boolean isInternal() {
        return util.BuildInfo.debugMode;
    }

    public static boolean isDebug() {
        return util.BuildInfo.debugMode;
    }
}
