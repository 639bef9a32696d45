/*
 * Resolves build flags once, in the static initializer, by comparing BuildInfo's variant name with
 * three decrypted names and by reading the internal flag. The results are cached in final fields
 * and read through the getters. Loading the class fails if none of the four flags is set.
 */
package refugee;

import highly.BuildInfo;

public class Flags {

    public static final boolean testVariant;
    public static final boolean secondVariant;
    public static final boolean external;

    public static final boolean mainVariant;

    static{
        mainVariant  = newly.StringCipher.decrypt("","").equals(BuildInfo.getVariant());
        secondVariant = newly.StringCipher.decrypt("","").equals(BuildInfo.getVariant());
        testVariant = newly.StringCipher.decrypt("","").equals(BuildInfo.getVariant());

        // external is true for any non-internal build, so the check below can fail only for an
        // internal build whose variant matches none of the three names.
        external = !BuildInfo.isInternal();

        // 至少要匹配其中一种构建类型
        if(!(mainVariant || secondVariant || external || testVariant)) {
            // Because it is thrown from a static initializer, this surfaces as
            // ExceptionInInitializerError on the first use of Flags, and every later use throws
            // NoClassDefFoundError.
            throw new IllegalArgumentException(newly.StringCipher.decrypt("","")+BuildInfo.getVariant());
        }
    }

    /**
     * Delegates on every call instead of caching the value like the flags above.
     */
    public static int getVersionCode(){
        return highly.AppInfo.getVersionCode();
    }

    public static boolean isDebug(){
        return BuildInfo.isDebug();
    }

    public static boolean isExternal(){
        return external;
    }

    public static boolean isMainVariant(){
        return mainVariant;
    }

    public static boolean isSecondVariant() {
        return secondVariant;
    }
}
