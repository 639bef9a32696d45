/*
 * Thin wrappers over android.os.Trace for marking named sections in the system trace.
 */
package teach;

import android.os.Trace;

/**
 * Marks sections in the system trace.
 */
public final class Tracer {

    public static boolean isEnabled() {
        return Trace.isEnabled();
    }

    /**
     * Each beginSection must be matched by an endSection on the same thread.
     */
    public static void beginSection(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void endSection() {
        Trace.endSection();
    }
}
