/*
 * Holds a log message with its argument array and an optional throwable, dropping the last
 * argument when a throwable is given so that the throwable is not also treated as an argument.
 */
package com.networkbench.agent.impl.logging;

import newly.StringDecoder;

/**
 * A log message holder, will include the message itself, its arguments and the throwable if any.
 */
public class LogRecord {

    /**
     * Shared instance with a null message, null arguments and no throwable.
     */
    public static LogRecord EMPTY = new LogRecord(null);

    private String message;

    private Object[] args;

    private Throwable throwable;

    public LogRecord(String message) {
        this(message, null, null);
    }

    /**
     * Returns a copy without the last element, so [a, b, ex] becomes [a, b]; null or empty input
     * throws IllegalStateException.
     */
    public static Object[] withoutLast(final Object[] args) {
        if (args == null || args.length == 0) {
            throw new IllegalStateException(StringDecoder.decode("", ""));
        }
        Object[] newArgs = new Object[args.length - 1];
        System.arraycopy(args, 0, newArgs, 0, newArgs.length);
        return newArgs;
    }

    public LogRecord(String message, final Object[] args, Throwable throwable) {
        this.message = message;
        this.throwable = throwable;
        // A non-null throwable together with null or empty args makes withoutLast throw.
        if (throwable == null) {
            this.args = args;
        } else {
            this.args = withoutLast(args);
        }
    }

    public String getMessage() {
        return message;
    }

    public Object[] getArgs() {
        return args;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
