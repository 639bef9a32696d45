/*
 * Writes a message to the Android log at the given priority, using a fixed default tag when the
 * caller passes a null tag.
 */
package com.networkbench.agent.impl.logging;

import android.util.Log;

import newly.StringDecoder;

/**
 * Used for printing log.
 */
public class LogPrinter {

    public static final String DEFAULT_TAG = StringDecoder.decode("", "");

    public void println(int level, String tag, String msg) {
        Log.println(level, tag == null ? DEFAULT_TAG : tag, msg);
    }

}
