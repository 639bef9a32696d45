/*
 * Formats messages and forwards them to a pluggable LogWriter with a priority number: verbose 2,
 * debug 3, info 4, warn 5, and error and logError 6. Every public call ends in log, which first
 * takes and clears any tag this thread set through setTag, then formats the text. printLog then
 * appends a throwable's stack trace before handing the text to the writer. setWriter must be
 * called before any logging, since printLog calls the writer without a null check.
 */
package com.networkbench.agent.impl.logging;

import newly.JetSelf;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoreLogger {
    private LogWriter writer;

    /**
     * Pending tag per thread, so a tag set on one thread never labels another thread's message.
     */
    private final ThreadLocal<String> threadTag = new ThreadLocal<>();
    private static final int DEFAULT_LEVEL = 2;
    private static com.networkbench.agent.impl.logging.CoreLogger instance = new com.networkbench.agent.impl.logging.CoreLogger();

    public void info(String format, Object... args) {
        this.log(4, null, format, args);
    }

    // The tag applies only to the next message logged on this thread.
    public CoreLogger setTag(String tag) {
        // A null tag is ignored and leaves any pending tag in place; returning this allows a
        // chained call such as setTag(t).debug(...).
        if (tag != null) {
            this.threadTag.set(tag);
        }

        return this;
    }

    public void verbose(String format, Object... args) {
        this.log(2, null, format, args);
    }

    public void error(String format, Object... args) {
        this.logError(null, format, args);
    }

    public void warn(String format, Object... args) {
        this.log(5, null, format, args);
    }

    public void debug(String format, Object... args) {
        this.log(3, null, format, args);
    }

    public void logJson(String jsonStr) {
        // Empty or null input logs the fixed JetSelf text at debug level instead of being parsed.
        if (StringUtils.isEmpty(jsonStr)) {
            logObject(JetSelf.ventrodorsal("", ""));
            return;
        }
        try {
            jsonStr = jsonStr.trim();
            // The opening of the trimmed text picks the parser: the first prefix test selects
            // JSONObject and the second JSONArray. Either result is re-serialized with an indent
            // of 2 and logged at debug.
            if (jsonStr.startsWith(JetSelf.ventrodorsal("", ""))) {
                JSONObject jsonObject = new JSONObject(jsonStr);
                String message = jsonObject.toString(2);
                logObject(message);
            } else if (jsonStr.startsWith(JetSelf.ventrodorsal("", ""))) {
                JSONArray jsonArray = new JSONArray(jsonStr);
                String message = jsonArray.toString(2);
                logObject(message);
            } else {
                error(JetSelf.ventrodorsal("", ""));
            }
        } catch (JSONException e) {
            error(JetSelf.ventrodorsal("", ""));
        }
    }

    public void logObject(Object message) {
        // No arguments are passed, so formatMessage returns the text unchanged and any percent
        // signs in it are not read as format specifiers.
        log(3, null, StringUtils.safeToString(message));
    }

    public void logError(Throwable throwable, String format, Object... args) {
        this.log(6, throwable, format, args);
    }

    public synchronized void printLog(int priority, String tag, String message, Throwable throwable) {
        String fullMessage;
        // With both present the result is the message, a newline, a space and the trace; a
        // throwable alone gives only the trace; otherwise the message is used as given.
        if (throwable != null && message != null) {
            fullMessage = message + "\n " + StringUtils.stackTraceToString(throwable);
        } else {
            fullMessage = message;
        }

        if (throwable != null && message == null) {
            fullMessage = StringUtils.stackTraceToString(throwable);
        }

        String output;
        // Null or empty text is replaced by the JetSelf string before it reaches the writer.
        if (StringUtils.isEmpty(fullMessage)) {
            output = JetSelf.ventrodorsal("", "");
        } else {
            output = fullMessage;
        }

        this.writer.log(priority, tag, output);
    }

    public void setWriter(LogWriter writer) {
        this.writer = writer;
    }

    /**
     * Both log and printLog lock this instance; the monitor is reentrant, so log can call
     * printLog, and writer calls from different threads run one at a time.
     */
    private synchronized void log(int priority, Throwable throwable, String format, Object... args) {
        String tag = this.consumeTag();
        String message = this.formatMessage(format, args);
        this.printLog(priority, tag, message, throwable);
    }

    private String consumeTag() {
        String tag = this.threadTag.get();
        if (tag != null) {
            this.threadTag.remove();
            return tag;
        } else {
            return null;
        }
    }

    private String formatMessage(String format, Object... args) {
        // String.format runs only when arguments are given, and a specifier that does not fit them
        // then throws IllegalFormatException; with no arguments the format text, even null, is
        // returned as it is.
        return args != null && args.length != 0 ? String.format(format, args) : format;
    }
}
