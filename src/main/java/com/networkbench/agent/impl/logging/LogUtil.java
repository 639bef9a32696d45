/*
 * Static front for one shared CoreLogger, whose writer is set once when the class loads. Every
 * tagged, formatted or raw call ends in LogPrinter.println.
 */
package com.networkbench.agent.impl.logging;

import com.google.gson.JsonElement;

/**
 * Tagged and formatted logging through one {@link CoreLogger} that prints with {@link LogPrinter}.
 */
public class LogUtil {

    private static final CoreLogger core = new CoreLogger();

    static {
        // The static block runs before any method of the class can be called, so no call reaches
        // the core without a writer.
        final LogPrinter printer = new LogPrinter();
        core.setWriter(new LogWriter() {
            @Override
            public void log(int priority, String tag, String message) {
                printer.println(priority, tag, message);
            }
        });
    }

    public static void debug(String format, Object... args) {
        core.debug(format, args);
    }

    public static void debug(String tag, String msg) {
        // setTag returns the logger that the level call is made on. The cast passes a null
        // argument array rather than an array holding one null.
        core.setTag(tag).debug(msg, (Object[]) null);
    }

    public static void info(String format, Object... args) {
        core.info(format, args);
    }

    public static void warn(String tag, String msg) {
        core.setTag(tag).warn(msg, (Object[]) null);
    }

    public static void error(String tag, String msg) {
        core.setTag(tag).error(msg, (Object[]) null);
    }

    public static void error(Throwable throwable, String format, Object... args) {
        core.logError(throwable, format, args);
    }

    public static void logError(String msg) {
        core.error(msg, (Object[]) null);
    }

    public static void log(String tag, String msg) {
        core.setTag(tag).info(msg, (Object[]) null);
    }

    public static void log(String tag, String msg, Throwable throwable) {
        core.setTag(tag).logError(throwable, msg, (Object[]) null);
    }

    public static void debugException(String tag, String msg, Throwable throwable) {
        core.setTag(tag).logError(throwable, msg, (Object[]) null);
    }

    public static void json(JsonElement element) {
        // A null element is passed on as null instead of being turned into text.
        core.logJson(element == null ? null : element.toString());
    }

    public static void print(String msg) {
        core.logObject(msg);
    }

    public static void printRaw(String msg) {
        core.printLog(3, null, msg, null);
    }
}
