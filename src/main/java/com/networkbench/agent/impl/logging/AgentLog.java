/*
 * Static logging facade in which nearly every single-string method prepends the
 * JetSelf.ventrodorsal text and sends the result to one shared Logger2 at debug level. Names such
 * as info, warning, severe or emergency therefore do not change the level. Only logError and e
 * reach the logger's error call, warn reaches warning, and debugWithThrowable reaches
 * errorWithThrowable. The formatted, JSON, raw-print and throwable methods skip that logger and
 * delegate to LogUtil instead. Whether a line is actually printed is decided by the Logger2 that
 * LoggerFactory returns, not here.
 */
package com.networkbench.agent.impl.logging;

import com.google.gson.JsonElement;

import newly.JetSelf;

public class AgentLog {


    /**
     * Created once when the class loads and shared by every static method; any filtering by level
     * happens inside this logger.
     */
    private static final Logger2 logger = LoggerFactory.getLogger();

    public static void info(String s) {
        logger.debug(JetSelf.ventrodorsal("", "") + s);
    }

    public static void trace(String s) {
        logger.debug(JetSelf.ventrodorsal("", "") + s);

    }

    /**
     * Despite its name, this goes to the logger's error-with-throwable path, so the line is
     * filtered and written as an error, not as debug.
     */
    public static void debugWithThrowable(String message, Throwable throwable) {
        logger.errorWithThrowable(JetSelf.ventrodorsal("", "") + message, throwable);
    }

    /**
     * Unlike debugWithThrowable, this skips the shared logger and the JetSelf prefix, and hands
     * LogUtil the throwable first.
     */
    public static void errorWithThrowable(String message, Throwable throwable) {
        LogUtil.error(throwable, message);
    }

    public static void logJson(JsonElement element) {
        LogUtil.json(element);

    }

    public static void logFormatted(String format, Object... args) {
        LogUtil.info(format, args);
    }

    public static void debugFormatted(String format, Object... args) {
        LogUtil.debug(format, args);
    }

    public static void logThrowableFormatted(Throwable throwable, String format, Object... args) {
        LogUtil.error(throwable, format, args);

    }

    public static void notice(String s) {
        logger.debug(JetSelf.ventrodorsal("", "") + s);
    }

    // Deliberately discards the message.
    public static void ignoreThrowable(String message, Throwable throwable) {

    }

    public static void verbose(String s) {
        logger.debug(JetSelf.ventrodorsal("", "") + s);
    }

    /**
     * One of only two single-string methods, together with e, that reach the logger's error level.
     */
    public static void logError(String msg) {
        logger.error(JetSelf.ventrodorsal("", "") + msg);
    }

    public static void warning(String s) {
        logger.debug(JetSelf.ventrodorsal("", "") + s);
    }

    public static void fine(String s) {
        logger.debug(JetSelf.ventrodorsal("", "") + s);
    }

    public static void config(String s) {
        logger.debug(JetSelf.ventrodorsal("", "") + s);
    }

    public static void finer(String s) {
        logger.debug(JetSelf.ventrodorsal("", "") + s);
    }

    public static void finest(String s) {
        logger.debug(JetSelf.ventrodorsal("", "") + s);
    }

    public static void severe(String s) {
        logger.debug(JetSelf.ventrodorsal("", "") + s);
    }

    public static void alert(String s) {
        logger.debug(JetSelf.ventrodorsal("", "") + s);
    }

    public static void emergency(String s) {
        logger.debug(JetSelf.ventrodorsal("", "") + s);
    }

    public static void logMessage(String msg) {
        logger.debug(JetSelf.ventrodorsal("", "") + msg);
    }

    /**
     * Goes to LogUtil without the JetSelf prefix, as printRaw below does.
     */
    public static void printObject(String str) {
        LogUtil.print(str);
    }

    public static void print(String str) {
        logger.debug(JetSelf.ventrodorsal("", "") + str);
    }

    public static void output(String s) {
        logger.debug(JetSelf.ventrodorsal("", "") + s);
    }

    public static void debug(String s) {
        logger.debug(JetSelf.ventrodorsal("", "") + s);
    }

    public static void printRaw(String msg) {
        LogUtil.printRaw(msg);
    }

    public static void tell(String s) {
        logger.debug(JetSelf.ventrodorsal("", "") + s);
    }

    public static void announce(String s) {
        logger.debug(JetSelf.ventrodorsal("", "") + s);
    }

    public static void report(String s) {
        logger.debug(JetSelf.ventrodorsal("", "") + s);
    }

    public static void warnMessage(String s) {
        logger.debug(JetSelf.ventrodorsal("", "") + s);
    }

    public static void debugMessage(String s) {
        logger.debug(JetSelf.ventrodorsal("", "") + s);
    }

    public static void infoMessage(String s) {
        logger.debug(JetSelf.ventrodorsal("", "") + s);
    }


    public static void e(String s) {
        logger.error(JetSelf.ventrodorsal("", "") + s);
    }

    /**
     * The only method that uses the logger's warning call; warning(String) and warnMessage above
     * both log at debug.
     */
    public static void warn(String s) {
        logger.warning(JetSelf.ventrodorsal("", "") + s);
    }
}
