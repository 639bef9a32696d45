package loose;

import android.os.Looper;

/** Camera calls that must come from the main thread check it here. */
public class ThreadGuard {

    public static void check() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException(newly.StringDecoder.decode("", ""));
        }
    }
}
