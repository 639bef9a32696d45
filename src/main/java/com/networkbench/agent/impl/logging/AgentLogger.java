/*
 * Logger2 implementation that writes to android.util.Log under one tag, with each method gated by
 * its own bit in NBSAppAgent.LOG_LEVEL_FLAG: info 1, verbose 2, debug 4, error 8 and warning 0x10.
 * The plain debug, info, verbose and error methods go through printLong, which picks the Log call
 * from a level code and splits text over 4000 characters into numbered chunks. Warning, the two
 * formatted methods and errorWithThrowable call Log directly and are never split. The flag is read
 * on every call, so changing it takes effect on the next message.
 */
package com.networkbench.agent.impl.logging;

import com.networkbench.agent.impl.NBSAppAgent;

import newly.JetSelf;

public class AgentLogger implements Logger2 {
    /**
     * Tag for every line; set by a constructor and replaceable through setTag, with no
     * synchronization around the change.
     */
    private String tag;

    /**
     * Level codes passed to printLong, whose switch matches the literals 1 to 4; these public
     * fields are not final, so they must keep these values for the mapping to hold.
     */
    public static int LEVEL_VERBOSE = 1;
    public static int LEVEL_DEBUG = 2;
    public static int LEVEL_INFO = 3;
    public static int LEVEL_ERROR = 4;

    public AgentLogger() {
        tag = JetSelf.ventrodorsal("", "");
    }

    @Override
    public void debug(String s) {
        // Debug is flag bit 4 even though LEVEL_DEBUG is 2: flag bits and level codes are separate
        // numberings.
        if ((NBSAppAgent.LOG_LEVEL_FLAG & 4) != 0) {
            printLong(s, LEVEL_DEBUG);
        }
    }

    @Override
    public void info(String s) {
        if ((NBSAppAgent.LOG_LEVEL_FLAG & 1) != 0) {
            printLong(s, LEVEL_INFO);

        }
    }

    @Override
    public void verbose(String s) {

        if ((NBSAppAgent.LOG_LEVEL_FLAG & 2) != 0) {
            printLong(s, LEVEL_VERBOSE);

        }
    }

    @Override
    public void error(String s) {
        if ((NBSAppAgent.LOG_LEVEL_FLAG & 8) != 0) {
            printLong(s, LEVEL_ERROR);
        }
    }

    @Override
    public void warning(String s) {
        // Writes straight to Log.w, so long warnings are not chunked or prefixed.
        if ((NBSAppAgent.LOG_LEVEL_FLAG & 0x10) != 0) {
            android.util.Log.w(tag, s);
        }
    }

    /**
     * Uses the caller's tag instead of the JetSelf-derived default from the no-argument
     * constructor.
     */
    public AgentLogger(String tag) {
        this.tag = tag;
    }

    @Override
    public void debugFormatted(String message, Object... obj) {
        if ((NBSAppAgent.LOG_LEVEL_FLAG & 4) != 0) {
            // The record supplies both the formatted text and a throwable, and both go to Log.d in
            // one call without chunking.
            LogRecord record = MessageFormatter.format(message, obj);
            android.util.Log.d(tag, record.getMessage(), record.getThrowable());
        }
    }

    @Override
    public void infoFormatted(String message, Object... obj) {
        if ((NBSAppAgent.LOG_LEVEL_FLAG & 1) != 0) {
            LogRecord record = MessageFormatter.format(message, obj);
            android.util.Log.i(tag, record.getMessage(), record.getThrowable());
        }
    }

    @Override
    public void errorWithThrowable(String message, Throwable e) {
        if ((NBSAppAgent.LOG_LEVEL_FLAG & 8) != 0) {
            android.util.Log.e(tag, message, e);
        }
    }

    // Messages longer than 4000 characters are written in 4000-character chunks.
    public void printLong(String msg, int level) {

        // Chunk size; a message of exactly 4000 characters takes the unsplit branch below.
        int maxLogSize = 4000;
        // A null msg throws NullPointerException here, so callers must pass non-null text.
        if (msg.length() > maxLogSize) {
            // Before the chunks, one verbose line carries the total length, whatever level was
            // requested.
            android.util.Log.v(tag, JetSelf.ventrodorsal("", "") + msg.length());
            // Runs length/4000 + 1 times; for 9000 characters i is 0, 1 and 2, giving the ranges
            // [0,4000), [4000,8000) and the tail from 8000.
            for (int i = 0; i <= msg.length() / maxLogSize; i++) {
                int start = i * maxLogSize;
                int end = (i + 1) * maxLogSize;
                switch (level) {
                    case 1:
                        // Once end reaches or passes the length (12000 against 9000 on the last
                        // pass), substring(start) takes the tail so no end index exceeds the
                        // string. Each chunk line shows i and the last index, length/4000, for
                        // example 0 and 2 for 9000 characters.
                        if (end >= msg.length()) {
                            android.util.Log.v(tag, JetSelf.ventrodorsal("", "") + i + JetSelf.ventrodorsal("", "") + msg.length() / maxLogSize + JetSelf.ventrodorsal("", "") + msg.substring(start));
                        } else {
                            android.util.Log.v(tag, JetSelf.ventrodorsal("", "") + i + JetSelf.ventrodorsal("", "") + msg.length() / maxLogSize + JetSelf.ventrodorsal("", "") + msg.substring(start, end));
                        }
                        break;
                    case 2:
                        if (end >= msg.length()) {
                            android.util.Log.d(tag, JetSelf.ventrodorsal("", "") + i + JetSelf.ventrodorsal("", "") + msg.length() / maxLogSize + JetSelf.ventrodorsal("", "") + msg.substring(start));
                        } else {
                            android.util.Log.d(tag, JetSelf.ventrodorsal("", "") + i + JetSelf.ventrodorsal("", "") + msg.length() / maxLogSize + JetSelf.ventrodorsal("", "") + msg.substring(start, end));
                        }
                        break;
                    case 3:
                        if (end >= msg.length()) {
                            android.util.Log.i(tag, JetSelf.ventrodorsal("", "") + i + JetSelf.ventrodorsal("", "") + msg.length() / maxLogSize + JetSelf.ventrodorsal("", "") + msg.substring(start));
                        } else {
                            android.util.Log.i(tag, JetSelf.ventrodorsal("", "") + i + JetSelf.ventrodorsal("", "") + msg.length() / maxLogSize + JetSelf.ventrodorsal("", "") + msg.substring(start, end));
                        }
                        break;
                    case 4:
                        if (end >= msg.length()) {
                            android.util.Log.e(tag, JetSelf.ventrodorsal("", "") + i + JetSelf.ventrodorsal("", "") + msg.length() / maxLogSize + JetSelf.ventrodorsal("", "") + msg.substring(start));
                        } else {
                            android.util.Log.e(tag, JetSelf.ventrodorsal("", "") + i + JetSelf.ventrodorsal("", "") + msg.length() / maxLogSize + JetSelf.ventrodorsal("", "") + msg.substring(start, end));
                        }
                        break;
                    // Unknown level codes fall back to verbose here and in the unsplit branch.
                    default:
                        if (end >= msg.length()) {
                            android.util.Log.v(tag, JetSelf.ventrodorsal("", "") + i + JetSelf.ventrodorsal("", "") + msg.length() / maxLogSize + JetSelf.ventrodorsal("", "") + msg.substring(start));
                        } else {
                            android.util.Log.v(tag, JetSelf.ventrodorsal("", "") + i + JetSelf.ventrodorsal("", "") + msg.length() / maxLogSize + JetSelf.ventrodorsal("", "") + msg.substring(start, end));
                        }
                        break;

                }
            }
        } else {

            // Short messages are logged as given, with no prefix or chunk index.
            switch (level) {
                case 1:
                    android.util.Log.v(tag, msg);
                    break;
                case 2:
                    android.util.Log.d(tag, msg);
                    break;
                case 3:
                    android.util.Log.i(tag, msg);
                    break;
                case 4:
                    android.util.Log.e(tag, msg);
                    break;
                default:
                    android.util.Log.v(tag, msg);
                    break;
            }
        }
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

}
