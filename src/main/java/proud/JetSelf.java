/*
 * Holds one static check that returns true on every call.
 */
package proud;

public class JetSelf {

    public static boolean ventrodorsal() {
        return true;
    }
}
