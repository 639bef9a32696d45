/*
 * Bridges the log interface to a native library that the static block loads once. Every native
 * call is guarded, so a missing library or a link error becomes a negative status code instead of
 * a crash. Calls must come in order: init first, then open, then write or flush; each step is
 * silently skipped until the one before it has run. Results go to an optional status listener,
 * which only ever receives negative codes, with some repeats suppressed.
 */
package com.networkbench.agent.impl.logtrack;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import decoder.StringDecoder;

class CLoganProtocol implements LoganProtocolHandler {
    private static CLoganProtocol instance;
    private OnLoganProtocolStatus statusListener;
    private boolean initialized;
    private boolean opened;
    private static final String TAG;
    private static boolean libraryLoaded;
    /**
     * Holds codes already reported for the deduplicated command; wrapping it in a synchronized set
     * lets concurrent reportStatus calls add to it.
     */
    private Set<Integer> reportedCodes;

    public static boolean isLibraryLoaded() {
        return libraryLoaded;
    }

    public static CLoganProtocol getInstance() {
        if (instance == null) {
            synchronized (CLoganProtocol.class) {
                if (instance == null) {
                    instance = new CLoganProtocol();
                }
            }
        }

        return instance;
    }

    public CLoganProtocol() {
        this.reportedCodes = Collections.synchronizedSet(new HashSet());
    }

    @Override
    public void logan_init(String cachePath, String dirPath, int maxFileSize, String key, String iv) {
        if (this.initialized) {
            return;
        }

        int result;
        // Without the library, init reports -5020 and leaves initialized false, so a later call
        // tries again.
        if (!libraryLoaded) {
            result = -5020;
            this.reportStatus(StringDecoder.decode("", ""), result);
        } else {
            try {
                result = this.nbslog_init(cachePath, dirPath, maxFileSize, key, iv);
                // The flag is set whatever code the native init returned, so an init that failed
                // natively is never retried.
                this.initialized = true;
                this.reportStatus(StringDecoder.decode("", ""), result);
            } catch (UnsatisfiedLinkError error) {
                error.printStackTrace();
                this.reportStatus(StringDecoder.decode("", ""), -1060);
            }
        }

    }

    @Override
    public void logan_open(String fileName) {
        if (this.initialized && libraryLoaded) {
            try {
                int result = this.nbslog_open(fileName);
                // Like init, opened is set whatever the native result was; writes and flushes are
                // skipped until this point.
                this.opened = true;
                this.reportStatus(StringDecoder.decode("", ""), result);
            } catch (UnsatisfiedLinkError error) {
                error.printStackTrace();
                this.reportStatus(StringDecoder.decode("", ""), -2070);
            }

        }
    }

    @Override
    public void logan_write(String type, String content, long time, String threadName, String threadId, String tag, String extra, int level, int flag) {
        if (this.opened && libraryLoaded) {
            try {
                int result;
                // -4010 is only reported when the logger's debug mode is on
                if ((result = this.nbslog_write(type, content, time, threadName, threadId, tag, extra, level, flag)) != -4010 || Logan.debugMode) {
                    this.reportStatus(StringDecoder.decode("", ""), result);
                }
            } catch (UnsatisfiedLinkError error) {
                error.printStackTrace();
                // -4060 is exempt from deduplication in reportStatus, so every failed write link
                // is reported.
                this.reportStatus(StringDecoder.decode("", ""), -4060);
            }

        }
    }

    @Override
    public void logan_flush() {
        // Flush and debug failures are only printed, never sent to the listener.
        if (this.opened && libraryLoaded) {
            try {
                this.nbslog_flush();
            } catch (UnsatisfiedLinkError error) {
                error.printStackTrace();
            }

        }
    }

    @Override
    public void logan_debug(boolean enabled) {
        if (this.initialized && libraryLoaded) {
            try {
                this.nbslog_debug(enabled);
            } catch (UnsatisfiedLinkError error) {
                error.printStackTrace();
            }

        }
    }

    @Override
    public void setOnLoganProtocolStatus(OnLoganProtocolStatus listener) {
        this.statusListener = listener;
    }

    // Reports negative results; repeated codes of the matching command are reported once, except -4060
    private void reportStatus(String command, int code) {
        OnLoganProtocolStatus listener;
        if (code < 0) {
            // The set holds codes only, so once a code is recorded it stays suppressed for the
            // life of the instance, even if the same command later fails again with it.
            if (StringDecoder.decode("", "").endsWith(command) && code != -4060) {
                if (this.reportedCodes.contains(code)) {
                    return;
                }

                this.reportedCodes.add(code);
            }

            // The listener is read into a local once, so clearing it from another thread between
            // the check and the call cannot cause a null dereference.
            if ((listener = this.statusListener) != null) {
                listener.loganProtocolStatus(command, code);
            }
        }

    }

    /**
     * These are implemented by the library loaded in the static block; calling them without it
     * throws UnsatisfiedLinkError, which every wrapper catches.
     */
    private native int nbslog_init(String cachePath, String dirPath, int maxFileSize, String key, String iv);

    private native int nbslog_open(String fileName);

    private native int nbslog_write(String type, String content, long time, String threadName, String threadId, String tag, String extra, int level, int flag);

    private native void nbslog_flush();

    private native void nbslog_debug(boolean enabled);

    static {
        TAG = StringDecoder.decode("", "");
        libraryLoaded = false;

        // Any Throwable from loading leaves libraryLoaded false, after which init reports -5020
        // and the other wrappers skip their native calls.
        try {
            System.loadLibrary(StringDecoder.decode("", ""));
            libraryLoaded = true;
        } catch (Throwable error) {
            error.printStackTrace();
            libraryLoaded = false;
        }

    }
}
